/*
 * Binder callback that ends a pending task: TaskUtil.setResultOrApiException completes taskSource
 * with a null result when the status succeeds and fails it with an ApiException otherwise.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes the task with the status the service sends back.
 */
final class StatusTaskCallback
  extends IStatusCallback.Stub
{
  final TaskCompletionSource taskSource;
  
  StatusTaskCallback(TaskCompletionSource taskSource)
  {
    this.taskSource = taskSource;
  }
  
  @Override
  public final void onResult(Status status)
  {
    TaskUtil.setResultOrApiException(status, null, this.taskSource);
  }
}
