// Stand-in for Google reCAPTCHA (not served here): the InitResult handed to the reCAPTCHA service,
// a SafeParcelable with no fields.
package com.google.android.gms.recaptchabase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class InitResult extends AbstractSafeParcelable {
    public InitResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Parcelable.Creator<InitResult> CREATOR = new Parcelable.Creator<InitResult>() {
        @Override
        public InitResult createFromParcel(Parcel source) {
            int end = SafeParcelReader.validateObjectHeader(source);
            while (source.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(source, SafeParcelReader.readHeader(source));
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return new InitResult();
        }

        @Override
        public InitResult[] newArray(int size) {
            return new InitResult[size];
        }
    };
}
