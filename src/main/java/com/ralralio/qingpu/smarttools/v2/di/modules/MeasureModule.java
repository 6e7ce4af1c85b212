/*
 * Empty Dagger module that declares no bindings and adds nothing.
 */
package com.ralralio.qingpu.smarttools.v2.di.modules;

@dagger.Module
public final class MeasureModule {
}
