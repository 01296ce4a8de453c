/*
 * Wraps a non-null byte array as a Glide resource; its size is the array length and recycling
 * frees nothing, so get keeps returning the same array.
 */
package bytes;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource implements Resource<byte[]> {
public final byte[] bytes;

public ByteArrayResource(byte[] bytes) {
    // Checking here means get and getSize never see null.
    Objects.requireNonNull(bytes, "Argument must not be null");
    this.bytes = bytes;
}


@Override
@NonNull
public byte[] get() {
return bytes;
}


@Override
public int getSize() {
return bytes.length;
}


@Override
@NonNull
public Class<byte[]> getResourceClass() {
return byte[].class;
}


@Override
public void recycle() {
// Do nothing.
}
}
