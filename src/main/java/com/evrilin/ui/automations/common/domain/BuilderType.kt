/*
 * Sets apart three builder kinds as a sealed Parcelable hierarchy: a data-free BasicBuilder, a web
 * variant holding a subtype string, and a native variant wrapping a SyvoTroTypeBo. Each subtype
 * writes only its own payload with no leading tag, so the reader must choose the right CREATOR
 * from context. Each subtype defines its own value equality, so an instance compares equal to its
 * copy after a parcel round trip.
 */
package com.evrilin.ui.automations.common.domain

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo

sealed class BuilderType : Parcelable {

    object BasicBuilder : BuilderType() {
        @JvmField
        val CREATOR: Parcelable.Creator<BasicBuilder> = object : Parcelable.Creator<BasicBuilder> {
            override fun createFromParcel(source: Parcel): BasicBuilder {
                // Consumes the placeholder int that writeToParcel emits, keeping the parcel
                // aligned.
                source.readInt()
                return BasicBuilder
            }

            override fun newArray(size: Int): Array<BasicBuilder?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * Any BasicBuilder equals any other, and the fixed hashCode keeps equal values hashing
         * alike.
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
                // !! throws if the string read is null; writeToParcel never writes null here,
                // because subtype is non-null.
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

    /** An automation made in the app's own easy builder; [subtype] is its campaign type. */
    class NativeSyvoTro(val subtype: SyvoTroTypeBo) : BuilderType() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NativeSyvoTro> = object : Parcelable.Creator<NativeSyvoTro> {
                // Hands off straight to SyvoTroTypeBo's CREATOR with no wrapper, so the payload is
                // exactly what subtype.writeToParcel wrote. Any change to that format changes this
                // one too.
                override fun createFromParcel(source: Parcel): NativeSyvoTro =
                    NativeSyvoTro(SyvoTroTypeBo.CREATOR.createFromParcel(source))

                override fun newArray(size: Int): Array<NativeSyvoTro?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            subtype.writeToParcel(dest, flags)
        }

        override fun describeContents() = 0

        /**
         * Equality and hashCode defer to SyvoTroTypeBo's own equals and hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NativeSyvoTro) return false
            return subtype == other.subtype
        }

        override fun hashCode(): Int = subtype.hashCode()

        override fun toString(): String = "NativeSyvoTro(subtype=$subtype)"
    }
}
