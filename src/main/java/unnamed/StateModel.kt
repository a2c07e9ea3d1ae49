package unnamed

import androidx.lifecycle.MutableLiveData

/** A StateHolder's model: [valid] is true while its input holds a reading (a pointer is down). */
class StateModel {
    @JvmField
    val valid = MutableLiveData(false)
}
