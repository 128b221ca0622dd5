package com.renbetia.haibatianqi.event

/**
 * @Describe 通知背景改变的事件
 */
class EvtChangeBg(val status: Int)
