/*
 * Acts as one Parcelable creator for many classes and picks the class from the type number given
 * to the constructor. Both createFromParcel overloads and newArray switch on the same values, so
 * each number must map to the same class in all three. Any value without a case falls to s.e_2.
 * The overload without a loader passes null wherever the other passes its loader.
 */
package app.parcel;

import L.c_2;

import N.e_2;

import N0.d_2;

import a1.w_2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.g_2;
import androidx.recyclerview.widget.c0_2;

import f0.o_2;

import l.J0_2;
import l.y0_2;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {

    /**
     * Set once at construction and used to choose the case in every call.
     */
    public final int type;
    public ParcelCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel in, ClassLoader loader) {
        switch (type) {
            // Reads a nested parcelable that must be null, throws IllegalStateException otherwise,
            // and returns the existing static value c_2.b without building a new object.
            case 0: {
                Parcelable superState = in.readParcelable(loader);
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return c_2.b;
            }
            case 0xa: {
                return new J0_2(in, loader);
            }
            case 9: {
                return new y0_2(in, loader);
            }
            case 5: {
                return new w_2(in, loader);
            }
            case 7: {
                return new c0_2(in, loader);
            }
            case 6: {
                return new g_2(in, loader);
            }
            case 1: {
                return new e_2(in, loader);
            }
            case 4: {
                return new T0.a_2(in, loader);
            }
            case 3: {
                return new O0.b(in, loader);
            }
            case 2: {
                return new d_2(in, loader);
            }
            // After construction, two ints and a parcelable are read in this order, which must
            // match the order in which they were written.
            case 8: {
                o_2 state = new o_2(in, loader);
                state.a = in.readInt();
                state.b = in.readInt();
                state.c = in.readParcelable(loader);
                return state;
            }
            default: {
                return new s.e_2(in, loader);
            }
        }
    }

    /**
     * The element type of each case must match the class built for the same number in
     * createFromParcel.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0: {
                return new c_2[size];
            }
            case 0xa: {
                return new J0_2[size];
            }
            case 9: {
                return new y0_2[size];
            }
            case 5: {
                return new w_2[size];
            }
            case 7: {
                return new c0_2[size];
            }
            case 6: {
                return new g_2[size];
            }
            case 1: {
                return new e_2[size];
            }
            case 4: {
                return new T0.a_2[size];
            }
            case 3: {
                return new O0.b[size];
            }
            case 2: {
                return new d_2[size];
            }
            case 8: {
                return new o_2[size];
            }
            default: {
                return new s.e_2[size];
            }
        }
    }

    /**
     * Same mapping as the overload above, with nested parcelables read using a null class loader.
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        switch (type) {
            case 0: {
                Parcelable superState = in.readParcelable(null);
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return c_2.b;
            }
            case 0xa: {
                return new J0_2(in, null);
            }
            case 9: {
                return new y0_2(in, null);
            }
            case 5: {
                return new w_2(in, null);
            }
            case 7: {
                return new c0_2(in, null);
            }
            case 6: {
                return new g_2(in, null);
            }
            case 1: {
                return new e_2(in, null);
            }
            case 4: {
                return new T0.a_2(in, null);
            }
            case 3: {
                return new O0.b(in, null);
            }
            case 2: {
                return new d_2(in, null);
            }
            // Reads the same extra fields in the same order as case 8 above.
            case 8: {
                o_2 state = new o_2(in, null);
                state.a = in.readInt();
                state.b = in.readInt();
                state.c = in.readParcelable(null);
                return state;
            }
            default: {
                return new s.e_2(in, null);
            }
        }
    }
}
