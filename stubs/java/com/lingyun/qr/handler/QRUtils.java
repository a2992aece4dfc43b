package com.lingyun.qr.handler;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.List;
import java.util.zip.CRC32;

/**
 * Stand-in for Lingling's QR helper (elevator-control SDK, not served here). The real SDK encodes
 * an elevator controller's own protocol; that protocol is not available here, so this returns a
 * plain text payload that carries every input (Lingling id, device keys, floors, validity, target
 * floor, auth level, base floor) and a CRC32 checksum over them and the key. Different inputs, such
 * as another floor group's device keys, give a different payload. No elevator reads it.
 */
public class QRUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * @param deviceKeyList the group's elevator device keys, written in list order
     * @param floors        the floors the code opens
     * @param validTime     validity time, as given by the server
     * @param validCount    allowed uses
     * @param actualFloorNo the target floor
     * @param key           the signing key; it enters the checksum but is not written out
     */
    public static String createElevatorControlQR(Context context, String linglingId, List<?> deviceKeyList,
                                                 List<Integer> floors, int validTime, int validCount,
                                                 int actualFloorNo, int authLevel, String key, int baseFloor) {
        StringBuilder body = new StringBuilder("LLEC1");
        body.append("|id=").append(linglingId == null ? "" : linglingId);
        body.append("|keys=").append(join(deviceKeyList));
        body.append("|floors=").append(join(floors));
        body.append("|vt=").append(validTime);
        body.append("|vc=").append(validCount);
        body.append("|floor=").append(actualFloorNo);
        body.append("|auth=").append(authLevel);
        body.append("|base=").append(baseFloor);
        CRC32 crc = new CRC32();
        crc.update(body.toString().getBytes(UTF_8));
        crc.update((key == null ? "" : key).getBytes(UTF_8));
        body.append("|crc=").append(String.format("%08x", crc.getValue()));
        return body.toString();
    }

    private static String join(List<?> items) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }
}
