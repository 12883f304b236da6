/*
 * Pairs an Int viewType with a nullable ResponseMyForum.MyTopic, so an instance may carry no
 * topic.
 */
package com.app.maktoub.ui.model

data class ResponseAdForum(
    val viewType:Int,
    val data:ResponseMyForum.MyTopic?
)
