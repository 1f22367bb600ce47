/*
 * Carries a comment-triggered automation setup as a tree of Parcelable objects so it can be passed
 * through Android Parcels. The top-level object writes its three nested parts by calling their
 * writeToParcel directly. It writes its five OtherAction fields through writeParcelable, which
 * records their class. createFromParcel must read everything back in exactly the write order. Enum
 * selections travel as their name strings. OtherAction writes the runtime class name of its value
 * ahead of the value so the reader can pick a class loader.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain

import android.os.Parcel
import android.os.Parcelable

data class SyvoTroConfigCgtBo(
    val commentContains: CommentContains,
    val directMessage: DirectMessage,
    val coveredArea: CoveredArea,
    val openingMessage: OtherAction<OpeningMessage>,
    val publicReply: OtherAction<AnyList>,
    val collectEmails: OtherAction<String>,
    val requestFollow: OtherAction<String>,
    val followUp: OtherAction<String>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SyvoTroConfigCgtBo> {
            // Reads mirror writeToParcel below field for field, so reordering either side
            // misaligns every later read. Each OtherAction comes back as OtherAction<Any> and is
            // assigned to the typed property without the value's type being checked here.
            // requireNotNull throws IllegalArgumentException if readParcelable yields null.
            override fun createFromParcel(parcel: Parcel) = SyvoTroConfigCgtBo(
                commentContains = CommentContains.CREATOR.createFromParcel(parcel),
                directMessage = DirectMessage.CREATOR.createFromParcel(parcel),
                coveredArea = CoveredArea.CREATOR.createFromParcel(parcel),
                openingMessage = requireNotNull(parcel.readParcelable(
                    OtherAction::class.java.classLoader
                )),
                publicReply = requireNotNull(parcel.readParcelable(
                    OtherAction::class.java.classLoader
                )),
                collectEmails = requireNotNull(parcel.readParcelable(
                    OtherAction::class.java.classLoader
                )),
                requestFollow = requireNotNull(parcel.readParcelable(
                    OtherAction::class.java.classLoader
                )),
                followUp = requireNotNull(parcel.readParcelable(OtherAction::class.java.classLoader))
            )

            override fun newArray(size: Int) = arrayOfNulls<SyvoTroConfigCgtBo>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // These three parts are written inline with no class name or null marker, which is why the
        // creator calls each nested CREATOR directly instead of readParcelable.
        commentContains.writeToParcel(dest, flags)
        directMessage.writeToParcel(dest, flags)
        coveredArea.writeToParcel(dest, flags)
        // writeParcelable first writes the class name, which readParcelable uses to locate
        // OtherAction.CREATOR.
        dest.writeParcelable(openingMessage, flags)
        dest.writeParcelable(publicReply, flags)
        dest.writeParcelable(collectEmails, flags)
        dest.writeParcelable(requestFollow, flags)
        dest.writeParcelable(followUp, flags)
    }

    override fun describeContents() = 0

    data class OpeningMessage(
        val text: String,
        val buttonCaption: String,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OpeningMessage> {
                override fun createFromParcel(parcel: Parcel): OpeningMessage {
                    // The two strings are read in write order; the !! throws NullPointerException
                    // if a null string was written.
                    return OpeningMessage(text = parcel.readString()!!, buttonCaption = parcel.readString()!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<OpeningMessage>(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
            dest.writeString(buttonCaption)
        }

        override fun describeContents() = 0
    }

    /**
     * Pairs an on/off flag with a payload of any non-null type. The payload goes through
     * Parcel.writeValue, so T must be a kind writeValue supports, such as String, Parcelable,
     * Serializable or List, or writing fails at runtime.
     */
    data class OtherAction<T : Any>(
        val isEnabled: Boolean,
        val value: T,
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The flag takes one byte: 1 for true, 0 for false. The reader treats any non-zero
            // byte as true.
            parcel.writeByte(if (isEnabled) 1 else 0)
            // For a String payload this writes "java.lang.String", and the reader resolves that
            // name to pick a class loader.
            parcel.writeString(value.javaClass.name)
            parcel.writeValue(value)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<OtherAction<*>> {

                override fun createFromParcel(parcel: Parcel): OtherAction<Any> {
                    val isEnabled = parcel.readByte() != 0.toByte()
                    val valueClassName = parcel.readString()
                    // Class.forName throws ClassNotFoundException for an unknown name. The cast to
                    // Any throws if readValue returns null.
                    return OtherAction(isEnabled = isEnabled, value = parcel.readValue(Class.forName(valueClassName).classLoader) as Any)
                }

                override fun newArray(size: Int) = arrayOfNulls<OtherAction<*>>(size)
            }
        }

    }

    data class CommentContains(
        val selection: Selection,
        val keywords: AnyList,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CommentContains> {
                // Selection is read before keywords, matching writeToParcel.
                override fun createFromParcel(dest: Parcel) = CommentContains(
                    selection = checkNotNull(Selection.CREATOR.createFromParcel(dest)),
                    keywords = dest.readSerializable() as AnyList
                )

                override fun newArray(size: Int) = arrayOfNulls<CommentContains>(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            selection.writeToParcel(dest, flags)
            // Copies keywords into an ArrayList so writeSerializable receives a Serializable
            // whatever list type keywords holds. The reader casts the result back to AnyList.
            dest.writeSerializable(ArrayList(keywords))
        }

        override fun describeContents() = 0

        /**
         * Stored as its constant name. valueOf throws IllegalArgumentException for a name no
         * constant has, so renaming a constant breaks reading of parcels written before the
         * rename.
         */
        enum class Selection : Parcelable {
            AnyWord,
            SpecificWords;

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Selection> {
                    override fun createFromParcel(dest: Parcel) = valueOf(dest.readString()!!)
                    override fun newArray(size: Int) = arrayOfNulls<Selection>(size)
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(name)
            }
        }
    }

    /**
     * text is required, while link and buttonCaption may be null. writeString and readString carry
     * null through, so all three come back in order.
     */
    data class DirectMessage(
        val text: String,
        val link: String?,
        val buttonCaption: String?,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DirectMessage> {
                override fun createFromParcel(dest: Parcel) = DirectMessage(
                    text = dest.readString()!!,
                    link = dest.readString(),
                    buttonCaption = dest.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<DirectMessage>(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
            dest.writeString(link)
            dest.writeString(buttonCaption)
        }

        override fun describeContents() = 0
    }

    /**
     * selectedPostId defaults to null and round-trips as null through writeString/readString.
     */
    data class CoveredArea(
        val selection: Selection,
        val selectedPostId: String? = null,
    ) : Parcelable {

        /**
         * Uses the same name-based scheme as CommentContains.Selection, but it is a separate enum
         * with its own CREATOR and constants.
         */
        enum class Selection : Parcelable {
            AnyPost,
            SpecificPost,
            NextPost;

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Selection> {
                    override fun createFromParcel(dest: Parcel) = valueOf(dest.readString()!!)
                    override fun newArray(size: Int) = arrayOfNulls<Selection>(size)
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(name)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CoveredArea> {
                override fun createFromParcel(dest: Parcel) = CoveredArea(
                    selection = checkNotNull(Selection.CREATOR.createFromParcel(dest)),
                    selectedPostId = dest.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<CoveredArea>(size)
            }
        }

        override fun describeContents() = 0
        /**
         * Selection goes first, then the post id, matching the read order in CREATOR above.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            selection.writeToParcel(dest, flags)
            dest.writeString(selectedPostId)
        }
    }
}
