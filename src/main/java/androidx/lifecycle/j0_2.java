package androidx.lifecycle;

/** MutableLiveData under its short name; k = setValue. */
public class j0_2<T> extends MutableLiveData<T> {
    public j0_2() {
    }

    public j0_2(T value) {
        super(value);
    }

    public void k(T value) {
        setValue(value);
    }
}
