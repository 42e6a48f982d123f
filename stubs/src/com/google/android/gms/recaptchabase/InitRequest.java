// Stand-in for Google reCAPTCHA (not served here): the InitRequest handed to the reCAPTCHA service,
// a SafeParcelable with no fields.
package com.google.android.gms.recaptchabase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class InitRequest extends AbstractSafeParcelable {
    public InitRequest() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Parcelable.Creator<InitRequest> CREATOR = new Parcelable.Creator<InitRequest>() {
        @Override
        public InitRequest createFromParcel(Parcel source) {
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(source, SafeParcelReader.readHeader(source));
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new InitRequest();
        }

        @Override
        public InitRequest[] newArray(int size) {
            return new InitRequest[size];
        }
    };
}
