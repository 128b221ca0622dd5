package com.renbetia.haibatianqi.event

/**滚动推送*/
class EvtScroll(val position: Int)
