package com.v3.plott.model

import kotlinx.serialization.Serializable

/**
 * Serializable, so renaming a property changes its encoded key.
 */
@Serializable
class RotaryModel {
    var battery = 0//电量
    var xSlope = 0//x坡度
    var ySlope = 0//y坡度
    var slideOpen = false//是否开启了坡度
    var workModel = RotaryWorkModel.UNKNOW//工作模式
    var angel = RotaryAngel.UNKNOW//扫描角度
    var speed = RotarySeed.UNKNOW//扫描速度
    var type = RotaryType.UNKNOW//激光器类型
    /**
     * The only setting that defaults to a real value, not UNKNOW.
     */
    var orientation = RotaryOrientation.CW//方向
    var versions = ""//版本
    var date = ""//出厂日期
    var collectName = ""//采集器名字
    var directionLaserAni = RotaryDirectionLaserAni.ANI_UP
}
