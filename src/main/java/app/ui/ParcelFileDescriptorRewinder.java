/*
 * Lets Glide reread a ParcelFileDescriptor from its start. The factory wraps each descriptor in a
 * rewinder, whose rewind delegates to FileDescriptorSeeker; that seeks the file position back to
 * offset 0 and returns the same descriptor instead of opening a new one.
 */
package app.ui;

import com.bumptech.glide.load.data.DataRewinder;
import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;

public final class ParcelFileDescriptorRewinder implements DataRewinder<ParcelFileDescriptor> {

    /**
     * Holds the only reference to the wrapped descriptor and is set once in the constructor.
     */
    public final FileDescriptorSeeker rewinder;

    public static boolean supportsRewind() {
        return true;
    }

    @NonNull
    @Override
    @RequiresApi(21)
    public ParcelFileDescriptor rewind() throws IOException {
        return rewinder.rewind();
    }

    /**
     * The descriptor is not closed here, so whoever supplied it keeps charge of its lifetime.
     */
    @Override
    public void cleanup() {
        // Do nothing.
    }

    @RequiresApi(21)
    public static final class FileDescriptorSeeker {
        public final ParcelFileDescriptor descriptor;

        public FileDescriptorSeeker(ParcelFileDescriptor descriptor) {
            this.descriptor = descriptor;
        }

        // 把文件位置移回开头后返回同一个描述符
        public ParcelFileDescriptor rewind() throws IOException {
            try {
                Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
            } catch (ErrnoException e) {
                // Wrapping the ErrnoException matches the IOException that DataRewinder.rewind
                // declares.
                throw new IOException(e);
            }
            return descriptor;
        }
    }

    @RequiresApi(21)
    public static final class ParcelFileDescriptorRewinderFactory implements DataRewinder.DataRewinderFactory<ParcelFileDescriptor> {

        @NonNull
        @Override
        public DataRewinder<ParcelFileDescriptor> build(@NonNull ParcelFileDescriptor data) {
            return new ParcelFileDescriptorRewinder(data);
        }

        @NonNull
        @Override
        public Class<ParcelFileDescriptor> getDataClass() {
            return ParcelFileDescriptor.class;
        }
    }

    @RequiresApi(21)
    public ParcelFileDescriptorRewinder(ParcelFileDescriptor fileDescriptor) {
        rewinder = new FileDescriptorSeeker(fileDescriptor);
    }
}
