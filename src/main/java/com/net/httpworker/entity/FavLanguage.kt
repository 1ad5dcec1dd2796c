/*
 * Holds a list of language entries that can be passed through a Parcel, each with a code, two
 * names and a selected flag.
 */
package com.net.httpworker.entity

import android.os.Parcel
import android.os.Parcelable

class FavLanguage(var list: List<FavLanguageBean>? = null) {

    class FavLanguageBean(
        var code: String? = null,
        var en_name: String? = null,
        var name: String? = null,
        var is_select: Boolean = false
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(code)
            dest.writeString(en_name)
            dest.writeString(name)
            // The flag goes in as 1 or 0, and createFromParcel reads true back only for 1.
            dest.writeInt(if (is_select) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FavLanguageBean> {
                // Reads code, en_name, name, then the flag, the same order writeToParcel wrote
                // them; changing one order without the other mixes up the fields.
                override fun createFromParcel(source: Parcel) =
                    FavLanguageBean(source.readString(), source.readString(), source.readString(), source.readInt() == 1)

                override fun newArray(size: Int): Array<FavLanguageBean?> = arrayOfNulls(size)
            }
        }
    }
}
