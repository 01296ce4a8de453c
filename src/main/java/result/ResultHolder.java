/*
 * Carries a result callback through a Parcel. When no receiver is held, writeToParcel creates a
 * local stub that routes incoming results to onResult. An instance read back from a Parcel holds
 * the sender's binder, so its send calls reach the original instance's onResult. The receiver
 * field is shared, and writeToParcel sets it under the object's lock.
 */
package result;

import android.annotation.SuppressLint;
import android.support.v4.os.IResultReceiver;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.annotation.RestrictTo;

/**
 * A {@link Parcelable} that receives results and sends them back across process boundaries.
 */
@SuppressLint("BanParcelableUsage")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ResultHolder implements Parcelable {

public IResultReceiver receiver;

public class ResultStub extends IResultReceiver.Stub {
@Override
public void send(int p0, Bundle p1) {
        // May run on a binder thread when the result comes from another process.
        ResultHolder.this.onResult(p0, p1);
}
}

public void onResult(int resultCode, Bundle resultData) {
    // Does nothing by default.
}

public void send(int resultCode, Bundle resultData) {
    IResultReceiver localReceiver = receiver;
    // With no receiver the result is dropped; a RemoteException, such as from a dead remote
    // process, is swallowed too.
    if (localReceiver != null) {
        try {
            localReceiver.send(resultCode, resultData);
        } catch (RemoteException e) {
            // ignored
        }
    }
}

@Override
public int describeContents() {
return 0;
}

public ResultHolder(Parcel source) {
IBinder binder = source.readStrongBinder();
IResultReceiver localObject;
// A null binder leaves the receiver null, so send does nothing until this instance is parceled
// again.
if (binder == null) localObject = null;
else {
    // In the same process the binder is the stub itself, so it is used directly without a proxy.
    IInterface activity = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
    if (activity != null && activity instanceof IResultReceiver) {
        localObject = (IResultReceiver) activity;
    } else {
        localObject = IResultReceiver.Stub.asInterface(binder);
    }
}
    receiver = localObject;
}

@Override
public void writeToParcel(android.os.Parcel dest, int flags) {
// The lock keeps concurrent parcelings from creating two stubs, so every copy points to the same
// receiver.
synchronized(this) {
    if (receiver == null) {
        receiver = new ResultStub();
}
dest.writeStrongBinder(receiver.asBinder());
}
}


public static final Parcelable.Creator<ResultHolder> CREATOR = new Parcelable.Creator() {

@Override
public Object createFromParcel(Parcel p1) {
return new ResultHolder(p1);
}


@Override
public Object[] newArray(int p1) {
return new ResultHolder[p1];
}
};
}
