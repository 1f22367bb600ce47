/*
 * Models each kind of incoming message content as a sealed set of data classes, so a `when` over
 * InPayload can cover every variant. Variants that declare mId carry an optional message id, and
 * the rest inherit the default null.
 */
package com.evrilin.domain.entity

sealed class InPayload(open val mId:String?=null) : Payload() {
    data class Text(override val mId:String?=null,val text:String): InPayload(mId)

    data class Image(override val mId:String?,val url:String="",val mimeType: String?="",val width:Double=0.0,val height:Double=0.0,val stickerId:String?=null): InPayload(mId)

    /**
     * Location overrides mId, so reading mId returns its own value even though the parent
     * constructor receives the default null.
     */
    data class Location(override val mId:String?,val lat:Double,val lng:Double,val title:String?):InPayload()

    data class Audio(val url:String):InPayload()

    data class Video(val url:String?):InPayload()

    data class File(override val mId:String?=null,val url: String,val title:String=""):InPayload()

    data class StoryMention(override val mId:String?,val link:String?):InPayload()

    data class StoryReply(override val mId:String?,val link:String?):InPayload()

    data class PostShare(override val mId:String?,val link:String?):InPayload()

    data class Product(val title:String?,val subTitle:String?,val imageUrl:String?):InPayload()

    /**
     * Products carries exactly one Product, held in first.
     */
    data class Products(val first:Product):InPayload()

    data class Fallback(val url:String?=null,val title:String=""):InPayload()

    data class Unknown(val type:String?):InPayload()

    data class Sms(val text: String):InPayload()

}
