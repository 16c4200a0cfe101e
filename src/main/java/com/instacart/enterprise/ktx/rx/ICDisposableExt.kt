/*
 * Lets composite += disposable add the Disposable to a CompositeDisposable.
 */
package com.instacart.enterprise.ktx.rx

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
  add(disposable)
}
