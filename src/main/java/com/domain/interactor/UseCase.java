package com.domain.interactor;

import com.domain.executor.PostExecutionThread;
import com.domain.executor.ThreadExecutor;
import com.domain.interfaces.OnProgressListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * This class represents a execution unit for different use cases (this means any use case
 * in the application should implement this contract).
 * <p>
 * By convention each UseCase implementation will return the result using a {@link Disposable} that will
 * execute its job in a background thread and will post the result in the UI thread.
 */
public abstract class UseCase<T> {

  private final ThreadExecutor threadExecutor;
  private final PostExecutionThread postExecutionThread;

  protected String[] params;
  protected Map  map;

  protected OnProgressListener onProgressListener;

  public OnProgressListener getOnProgressListener() {
    return onProgressListener;
  }

  /**
   * Starts as an empty disposable, so unsubscribe() can run before any execute(Consumer) call.
   */
  private Disposable subscription = Disposables.empty();

  protected UseCase(ThreadExecutor threadExecutor,
                    PostExecutionThread postExecutionThread) {
    this.threadExecutor = threadExecutor;
    this.postExecutionThread = postExecutionThread;
  }

  /**
   * Builds an {@link Observable} which will be used when executing the current {@link UseCase}.
   */
  protected abstract Observable<T> buildUseCaseObservable();

  /**
   * Executes the current use case.
   *
   */
  public Observable<T> execute(){
    // Work runs on the thread executor and results arrive on the post-execution scheduler. The
    // caller owns the subscription; unsubscribe() does not reach it.
    return this.buildUseCaseObservable().subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.getScheduler());

  }


  /**
   * No schedulers are applied, so the work runs on whichever thread subscribes.
   */
  public Observable<T> executeNoSchedule(){
    return this.buildUseCaseObservable();

  }

  /**
   * Each call replaces the stored subscription, so unsubscribe() disposes only the latest one.
   */
  public void execute(Consumer consumer) {
    this.subscription = this.buildUseCaseObservable()
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.getScheduler())
            .subscribe(consumer);
  }



  /**
   * Unsubscribes from current {@link Disposable}.
   */
  public void unsubscribe() {
    if (!this.subscription.isDisposed()) {
      this.subscription.dispose();
    }
  }

  /**
   * Subclasses read params and map while building the observable, so set them before execute().
   */
  public void setParams(String ... params){
    this.params = params;
  }

  public void setFormParams(Map map){
    this.map = map;
  }

  public void setOnProgressListener(OnProgressListener onProgressListener) {
    this.onProgressListener = onProgressListener;
  }

  /**
   * Clears only params; map and the progress listener are kept.
   */
  public void cleanParams(){
    this.params = null;
  }
}
