/*
 * Rebuilds one of three objects from a Parcel, chosen by type. Type 0 gives a coil
 * MemoryCache.Key, type 1 gives a ParcelableNativeKV, and any other value gives a ParcelableMMKV.
 * newArray follows the same mapping. The read order in each branch must match the order the
 * writing side used.
 */
package app.parcel

import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import coil.memory.MemoryCache
import com.nativekv.ParcelableNativeKV
import com.tencent.mmkv.ParcelableMMKV

class ParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (type) {
            0 -> {
                // Layout: key string, entry count, then that many key/value string pairs. A null
                // string throws at !!.
                val key = parcel.readString()!!
                val size = parcel.readInt()
                // Presized to the count, and LinkedHashMap keeps the extras in the order they were
                // written. A repeated key keeps the last value.
                val extras = LinkedHashMap<String, String>(size)
                repeat(size) {
                    val extraKey = parcel.readString()!!
                    val extraValue = parcel.readString()!!
                    extras[extraKey] = extraValue
                }
                MemoryCache.Key(key, extras)
            }

            1 -> {
                // Layout: id string, read descriptor, write descriptor, crypto key string.
                val mmapID = parcel.readString()
                val readFD = ParcelFileDescriptor.CREATOR.createFromParcel(parcel)
                val writeFD = ParcelFileDescriptor.CREATOR.createFromParcel(parcel)
                val cryptoKey = parcel.readString()
                if (readFD != null && writeFD != null) {
                    // detachFd hands the raw descriptors over to the new object, so the
                    // ParcelFileDescriptor wrappers no longer own them.
                    ParcelableNativeKV(mmapID, readFD.detachFd(), writeFD.detachFd(), cryptoKey)
                } else null
            }

            else -> {
                // Same layout as type 1, but it builds ParcelableMMKV. Every type other than 0 and
                // 1, for example 2, lands here.
                val mmapID = parcel.readString()
                val readFD = ParcelFileDescriptor.CREATOR.createFromParcel(parcel)
                val writeFD = ParcelFileDescriptor.CREATOR.createFromParcel(parcel)
                val cryptoKey = parcel.readString()
                if (readFD != null && writeFD != null) {
                    ParcelableMMKV(mmapID, readFD.detachFd(), writeFD.detachFd(), cryptoKey)
                } else null
            }
        }
    }

    override fun newArray(size: Int) = when (type) {
        0 -> arrayOfNulls<MemoryCache.Key>(size)
        1 -> arrayOfNulls<ParcelableNativeKV>(size)
        else -> arrayOfNulls<ParcelableMMKV>(size)
    }
}
