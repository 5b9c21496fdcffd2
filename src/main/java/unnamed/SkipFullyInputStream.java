package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream whose skip keeps going until the requested count is skipped or the stream ends.
 */
public class SkipFullyInputStream extends FilterInputStream {
    public SkipFullyInputStream(InputStream inputstream) {
        super(inputstream);
    }

    @Override
    public long skip(long l) throws IOException {
        long l1;
        long l2;
        l2 = 0L;
        l1 = 0L;
        while (l1 < l) {
            l2 = in.skip(l - l1);
            if (l2 == 0L) {
                // The stream made no progress: read one byte to tell a stall from the end of stream
                if (read() < 0)
                    break;
                l2 = 1L;
            }
            l1 += l2;
        }

        // May be less than requested only when the end of the stream was reached.
        return l1;
    }
}
