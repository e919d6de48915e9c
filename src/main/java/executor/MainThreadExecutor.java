/*
 * Pairs a main-looper Handler with a serial executor built on the given ExecutorService.
 * mainDispatcher sends work to the main thread, Dispatcher.post sends it to the serial executor,
 * and serialExecutor exposes that same executor as a coroutine dispatcher.
 */
package executor;

import androidx.work.impl.utils.SerialExecutorImpl;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public final class MainThreadExecutor implements Dispatcher
{
	// Shared handler tied to the main looper
	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	// Posts runnables to the main handler
	public final ThreadDispatcher mainDispatcher = new ThreadDispatcher(this, 0);

	/**
	 * Runs submitted tasks one after another in order, never in parallel, even when the service
	 * has several threads.
	 */
	public final SerialExecutorImpl executor;

	public final CoroutineDispatcher serialExecutor;

	public MainThreadExecutor(ExecutorService service)
	{
		executor = new SerialExecutorImpl(service);
		// Wraps the same serial executor, so coroutines dispatched here share one queue with
		// post().
		serialExecutor = ExecutorsKt.from(executor);
	}
}
