/*
 * Reads key/value configuration rows from a content provider URI and caches them in memory, with
 * one shared loader per URI kept in a static registry. getLoader creates a loader on its first
 * request for a URI, and creating one registers a content observer. When the provider reports a
 * change, the observer calls invalidateCache, which drops the cached map and notifies the
 * registered listeners. zzb reads the whole table on the first lookup after creation or
 * invalidation, then answers each key from the cached map. reset unregisters every observer and
 * empties the registry.
 */
package com.google.android.gms.internal.auth;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Binder;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class ConfigurationContentLoader
  implements FlagLoader
{
  /**
   * Maps each URI to its single loader; getLoader and reset both lock the class object while using
   * it.
   */
  @GuardedBy("ConfigurationContentLoader.class")
  private static final ArrayMap loadersByUri = new ArrayMap();
  public static final String[] COLUMNS = { "key", "value" };
  private final ContentResolver resolver;
  private final Uri uri;
  /**
   * Registered in the constructor and unregistered only by reset, so a loader keeps receiving
   * change callbacks for as long as it stays in the registry.
   */
  private final ContentObserver observer = new ConfigurationContentObserver(this);
  private final Object cacheLock = new Object();
  @GuardedBy("this")
  private final ArrayList listeners = new ArrayList();
  /**
   * Null means the table is not loaded, was invalidated, or failed to load; volatile so the
   * unlocked read in zzb sees a map written under cacheLock.
   */
  private volatile Map cache;
  
  private ConfigurationContentLoader(ContentResolver resolver, Uri uri)
  {
    Objects.requireNonNull(resolver);
    Objects.requireNonNull(uri);
    this.resolver = resolver;
    this.uri = uri;
    resolver.registerContentObserver(uri, false, this.observer);
  }
  
  public static ConfigurationContentLoader getLoader(ContentResolver resolver, Uri uri)
  {
    synchronized (ConfigurationContentLoader.class)
    {
      ConfigurationContentLoader loader = (ConfigurationContentLoader)loadersByUri.getOrDefault(uri, null);
      if (loader == null)
      {
        try
        {
          loader = new ConfigurationContentLoader(resolver, uri);
        }
        catch (SecurityException securityException)
        {
          // At this point the loader is still null, so a SecurityException from registering the
          // observer makes getLoader return null, and nothing is stored for the URI.
          return loader;
        }
        try
        {
          loadersByUri.put(uri, loader);
        }
        catch (SecurityException securityException) {}
      }
      return loader;
    }
  }
  
  /**
   * Being static synchronized, this locks the same class object as getLoader, so no loader can be
   * registered while the registry is cleared.
   */
  static synchronized void reset()
  {
    for (ConfigurationContentLoader loader : (Collection<ConfigurationContentLoader>)loadersByUri.values()) {
      loader.resolver.unregisterContentObserver(loader.observer);
    }
    loadersByUri.clear();
  }
  
  final Map readFromProvider()
  {
    // Asks for the columns in the order of COLUMNS, so column 0 holds the key and column 1 the
    // value in the loop below.
    Cursor cursor = this.resolver.query(this.uri, COLUMNS, null, null, null);
    if (cursor == null) {
      return Collections.emptyMap();
    }
    Map map;
    try
    {
      int count = cursor.getCount();
      if (count == 0) {
        return Collections.emptyMap();
      }
      // Small results go into the compact map, larger ones into a HashMap.
      if (count <= 256) {
        map = new ArrayMap(count);
      } else {
        // A load factor of 1.0 with capacity equal to the row count lets, for example, 300 rows
        // fit without a resize.
        map = new HashMap(count, 1.0F);
      }
      while (cursor.moveToNext()) {
        // A duplicate key keeps the value of the last row read.
        map.put(cursor.getString(0), cursor.getString(1));
      }
    }
    finally
    {
      cursor.close();
    }
    return map;
  }
  
  public final void invalidateCache()
  {
    synchronized (this.cacheLock)
    {
      this.cache = null;
      PhenotypeFlag.invalidateProcessCache();
    }
    // Listeners are notified under the instance lock only after cacheLock is released, so a
    // listener that calls zzb can reload without holding the listener lock in a nested cacheLock
    // section.
    synchronized (this)
    {
      for (ConfigurationUpdatedListener listener : (ArrayList<ConfigurationUpdatedListener>)this.listeners) {
        listener.zza();
      }
    }
  }
  
  @Override
  public final Object zzb(String key)
  {
    // Double-checked load: reads cache without the lock and loads under cacheLock only when it is null.
    Map map = this.cache;
    if (map == null) {
      synchronized (this.cacheLock)
      {
        map = this.cache;
        if (map == null)
        {
          // Allows the provider query to read disk on this thread under StrictMode; the finally
          // block restores the previous policy even when loading fails.
          StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
          try
          {
            try
            {
              map = readFromProvider();
            }
            catch (SecurityException securityException)
            {
              // Retry under this process's own identity.
              long identity = Binder.clearCallingIdentity();
              try
              {
                map = readFromProvider();
              }
              finally
              {
                Binder.restoreCallingIdentity(identity);
              }
            }
          }
          catch (SecurityException | SQLiteException | IllegalStateException loadException)
          {
            Log.e("ConfigurationContentLdr", "PhenotypeFlag unable to load ContentProvider, using default values");
            // Leaving the cache null means lookups return null for now, and the next zzb call
            // tries to load again.
            map = null;
          }
          finally
          {
            StrictMode.setThreadPolicy(policy);
          }
          this.cache = map;
        }
      }
    }
    // Returns null both for a key the provider lacks and while no map could be loaded.
    return (String)(map == null ? Collections.emptyMap() : map).get(key);
  }
}
