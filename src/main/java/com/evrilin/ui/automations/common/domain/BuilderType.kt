package com.evrilin.ui.automations.common.domain

import android.os.Parcel
import android.os.Parcelable

sealed class BuilderType : Parcelable {

    object BasicBuilder : BuilderType() {
        @JvmField
        val CREATOR: Parcelable.Creator<BasicBuilder> = object : Parcelable.Creator<BasicBuilder> {
            override fun createFromParcel(source: Parcel): BasicBuilder {
                source.readInt()
                return BasicBuilder
            }

            override fun newArray(size: Int): Array<BasicBuilder?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        /**
         * Writes one placeholder int that the creator reads back and drops. Both sides must change
         * together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * Any BasicBuilder equals any other, which the fixed hash below keeps consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BasicBuilder) return false
            return true
        }

        override fun hashCode(): Int {
            return 1342846127
        }

        override fun toString(): String {
            return "BasicBuilder"
        }
    }

    class WebSyvoTro(val subtype: String) : BuilderType() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WebSyvoTro> = object : Parcelable.Creator<WebSyvoTro> {
                override fun createFromParcel(source: Parcel): WebSyvoTro =
                    WebSyvoTro(source.readString()!!)

                override fun newArray(size: Int): Array<WebSyvoTro?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(subtype)
        }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WebSyvoTro) return false
            if (subtype != other.subtype) return false
            return true
        }

        override fun hashCode(): Int {
            return subtype.hashCode()
        }

        override fun toString(): String {
            return "WebSyvoTro(subtype=$subtype)"
        }
    }
}
