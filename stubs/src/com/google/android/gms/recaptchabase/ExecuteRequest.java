// Stand-in for Google reCAPTCHA (not served here): an execute request (field 1: a, field 2: b),
// a SafeParcelable.
package com.google.android.gms.recaptchabase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ExecuteRequest extends AbstractSafeParcelable {
    public String a;
    public String b;

    public ExecuteRequest() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, a, false);
        SafeParcelWriter.writeString(dest, 2, b, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Parcelable.Creator<ExecuteRequest> CREATOR = new Parcelable.Creator<ExecuteRequest>() {
        @Override
        public ExecuteRequest createFromParcel(Parcel source) {
            int end = SafeParcelReader.validateObjectHeader(source);
            ExecuteRequest request = new ExecuteRequest();
            while (source.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(source);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: request.a = SafeParcelReader.createString(source, header); break;
                    case 2: request.b = SafeParcelReader.createString(source, header); break;
                    default: SafeParcelReader.skipUnknownField(source, header);
                }
            }
            SafeParcelReader.ensureAtEnd(source, end);
            return request;
        }

        @Override
        public ExecuteRequest[] newArray(int size) {
            return new ExecuteRequest[size];
        }
    };
}
