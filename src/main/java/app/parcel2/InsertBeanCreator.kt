/*
 * Parcelable.Creator for InsertBean: it rebuilds each instance through its Parcel constructor and
 * allocates arrays of the requested size filled with null.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.ralterix.android.ad.repository.model.InsertBean

class InsertBeanCreator : Parcelable.Creator<InsertBean> {
    override fun createFromParcel(`in`: Parcel): InsertBean {
        return InsertBean(`in`)
    }

    override fun newArray(size: Int): Array<InsertBean?> {
        return arrayOfNulls(size)
    }
}
