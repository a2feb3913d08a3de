/*
 * Edits a class loader's DexPathList through ReflectionUtils. installDex adds one dex, unless it
 * is already listed or is an unpatched dex that has not been optimized.
 * addNativeLibraryDirectories puts the parent folders of native libraries ahead of the existing
 * library folders. Both replace the array field with a newly built array instead of changing the
 * old one in place.
 */
package app.playcore;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Patches a BaseDexClassLoader's DexPathList in place (API 21 shapes): appends dex elements and
 * prepends native library folders.
 */
final class DexPathListPatcher {
    static boolean installDex(ClassLoader classLoader, File dex, File optimizedDirectory, boolean isPatched, ElementsMaker elementsMaker, String elementFileField, FileChecker fileChecker) {
        Object pathList = ReflectionUtils.getField(classLoader, "pathList");
        Object[] elements = (Object[]) ReflectionUtils.getField(pathList, "dexElements");
        for (Object element : elements) {
            // The caller names the element's file field. A dex that is already listed returns true
            // with nothing changed, so repeated installs do no harm.
            if (dex.equals(ReflectionUtils.getField(element, elementFileField))) {
                return true;
            }
        }
        // An unpatched dex must already have been optimized, or loading it would compile it here.
        if (!isPatched && !fileChecker.isInstalled(pathList, dex, optimizedDirectory)) {
            Log.w("SplitCompat", "Should be optimized " + dex.getPath());
            return false;
        }
        // makeElements reports per-file IOExceptions in this list instead of throwing them.
        ArrayList suppressedExceptions = new ArrayList();
        Object[] added = elementsMaker.makeElements(pathList, new ArrayList(Collections.singleton(dex)), optimizedDirectory, suppressedExceptions);
        // If any exception was reported, dexElements is left unchanged and all the exceptions are
        // attached as suppressed to one failure.
        if (!suppressedExceptions.isEmpty()) {
            IllegalStateException failure = new IllegalStateException("DexPathList.makeDexElement failed");
            for (Object e : suppressedExceptions) {
                failure.addSuppressed((IOException) e);
            }
            throw failure;
        }
        // New elements are appended, so elements already on the path are searched before them.
        setArray(pathList, "dexElements", elements, added, false);
        return true;
    }

    /**
     * Puts the folders of the given native libraries in front of the loader's library folders.
     */
    static void addNativeLibraryDirectories(ClassLoader classLoader, Set nativeLibraries) {
        if (nativeLibraries.isEmpty()) {
            return;
        }
        // The LinkedHashSet removes duplicate folders and keeps the order they were first seen.
        // For example, /a/x.so, /a/y.so and /b/z.so give [/a, /b].
        Set folders = new LinkedHashSet();
        for (Object library : nativeLibraries) {
            folders.add(((File) library).getParentFile());
        }
        Object pathList = ReflectionUtils.getField(classLoader, "pathList");
        File[] current = (File[]) ReflectionUtils.getField(pathList, "nativeLibraryDirectories");
        // Folders that are already listed are dropped. With current [/sys], the example above ends
        // as [/a, /b, /sys].
        folders.removeAll(Arrays.asList(current));
        setArray(pathList, "nativeLibraryDirectories", current, folders.toArray(), true);
    }

    private static void setArray(Object target, String name, Object[] current, Object[] extra, boolean prepend) {
        // The new array takes the component type of the current one, so a File[] field is given a
        // File[] again.
        Object[] joined = (Object[]) Array.newInstance(current.getClass().getComponentType(), current.length + extra.length);
        Object[] first = prepend ? extra : current;
        Object[] second = prepend ? current : extra;
        System.arraycopy(first, 0, joined, 0, first.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        Field field = ReflectionUtils.findField(target, name);
        try {
            field.set(target, joined);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot write field " + name, e);
        }
    }
}
