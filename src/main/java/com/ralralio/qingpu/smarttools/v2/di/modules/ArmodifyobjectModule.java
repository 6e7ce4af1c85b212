package com.ralralio.qingpu.smarttools.v2.di.modules;

/**
 * 在ar修改物体模块
 */
@dagger.Module
public final class ArmodifyobjectModule {
}
