/*
 * Per-activity component for CartatutorialActivity, combining ActivityModule with
 * CartatutorialModule and AppComponent as its dependency; inject() supplies the activity's members
 * and activity() is inherited from ActivityComponent.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.CartatutorialModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cartaTutorial.CartatutorialActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(modules = {ActivityModule.class, CartatutorialModule.class}, dependencies = AppComponent.class)
@PerActivity
public interface CartatutorialComponent extends ActivityComponent{
   void  inject(CartatutorialActivity cartatutorialActivity);
}
