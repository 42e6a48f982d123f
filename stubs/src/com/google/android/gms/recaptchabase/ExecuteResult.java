// Stand-in for Google reCAPTCHA (not served here): an execute result (field 1: a, the token),
// a SafeParcelable.
package com.google.android.gms.recaptchabase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ExecuteResult extends AbstractSafeParcelable {
    public String a;

    public ExecuteResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, a, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Parcelable.Creator<ExecuteResult> CREATOR = new Parcelable.Creator<ExecuteResult>() {
        @Override
        public ExecuteResult createFromParcel(Parcel source) {
            int end = SafeParcelReader.validateObjectHeader(source);
            ExecuteResult result = new ExecuteResult();
            while (source.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(source);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    result.a = SafeParcelReader.createString(source, header);
                } else {
                    SafeParcelReader.skipUnknownField(source, header);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return result;
        }

        @Override
        public ExecuteResult[] newArray(int size) {
            return new ExecuteResult[size];
        }
    };
}
