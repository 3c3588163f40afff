import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Build step run right after aapt: aapt gives type id 1 only to attr, while the code keeps its anims
 * at 0x7f01NNNN, so public.xml pins them at 0x7f02NNNN and this swaps type ids 1 and 2 in the
 * resources.arsc of the given resource apk (typeSpec and type chunks, and the type-name pool).
 * Usage: java tools/SwapAnimType.java target/app.ap_
 */
public class SwapAnimType {
    public static void main(String[] args) throws Exception {
        Path apk = Path.of(args[0]);
        // Output is built in memory because it replaces the very file being read.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(apk));
             ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                // A fresh entry keeps only the name, so sizes and method of the old entry are not
                // carried over and the data is compressed again.
                ZipEntry copy = new ZipEntry(e.getName());
                if (e.getName().equals("resources.arsc")) {
                    swap(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    // resources.arsc is written uncompressed; a STORED entry needs its size and
                    // CRC set before putNextEntry.
                    copy.setMethod(ZipEntry.STORED);
                    copy.setSize(data.length);
                    copy.setCrc(crc.getValue());
                }
                zip.putNextEntry(copy);
                zip.write(data);
                zip.closeEntry();
            }
        }
        // Written only after the zip stream is closed, when the archive is complete.
        Files.write(apk, out.toByteArray());
    }

    static void swap(ByteBuffer b) {
        int pkg = b.getShort(2);                            // the table header's size: the pool follows
        pkg += b.getInt(pkg + 4);                           // skip the global string pool
        // Package header: 8-byte chunk header, 4-byte id, 256-byte name, so the typeStrings offset
        // sits at 8 + 4 + 256 = 268, counted from the package start.
        int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
        // The offsets array follows the pool header. Its first two entries name type ids 1 and 2,
        // so swapping them keeps names matched to the swapped ids.
        int offsets = typeStrings + b.getShort(typeStrings + 2);
        int first = b.getInt(offsets);
        b.putInt(offsets, b.getInt(offsets + 4));
        b.putInt(offsets + 4, first);
        int end = pkg + b.getInt(pkg + 4);
        // Walks the package's chunks from the end of its header, each step by the chunk's own
        // size.
        for (int at = pkg + b.getShort(pkg + 2); at < end; at += b.getInt(at + 4)) {
            int type = b.getShort(at);
            // 0x0202 is typeSpec and 0x0201 is type; byte 8 is the type id, and 3 - id turns 1
            // into 2 and 2 into 1.
            if ((type == 0x0202 || type == 0x0201) && (b.get(at + 8) == 1 || b.get(at + 8) == 2)) {
                b.put(at + 8, (byte) (3 - b.get(at + 8)));
            }
        }
    }
}
