/*
 * Per-activity component for CubitpdfActivity, built from ActivityModule and CubitpdfModule over
 * AppComponent; inject() fills the activity's members and activity() comes from ActivityComponent.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.CubitpdfModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitpdf.CubitpdfActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(modules = {ActivityModule.class, CubitpdfModule.class}, dependencies = AppComponent.class)
@PerActivity
public interface CubitpdfComponent extends ActivityComponent{
   void  inject(CubitpdfActivity cubitpdfActivity);
}
