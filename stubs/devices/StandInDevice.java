/*
 * Stand-in for the measuring devices the app talks to over Bluetooth LE (measuring wheel, Cubit,
 * laser meter, Azimuth, Rotary 900 and its detector): the device side of the radio link. It
 * advertises (name, service 0xFACE, manufacturer data with its PTI), offers the GATT services the
 * app looks for (0xFACE with fff0..fff6, Device Information, Battery; the OTA services while it is
 * in its boot loader) and answers every command frame written to fff0 with a reply notification
 * on fff0, computed from the frame and from what the host's side tells it (roll, aim, ...).
 * Only the host's side (tests, the start example) creates it; the app never does. The Robolectric
 * wiring (scan results, connectGatt, discoverable services) lives in the test sources.
 */
package devices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.CRC32;

public class StandInDevice {

    public enum Kind { WHEEL, CUBIT, LDM, AZIMUTH, ROTARY_900, ROTARY_DETECTOR }

    // The device's GATT layout (the short-UUID form of the app's Constans).
    static final UUID SERVICE = uuid16(0xFACE);
    static final UUID WRITE = uuid16(0xFFF0);
    static final UUID READ = uuid16(0xFFF1);
    static final UUID WHEEL_DATA = uuid16(0xFFF2);
    static final UUID MAIN_LASER = uuid16(0xFFF3);
    static final UUID ASSIST_LASER = uuid16(0xFFF4);
    static final UUID NOTIFY5 = uuid16(0xFFF5);
    static final UUID GUIDE = uuid16(0xFFF6);
    static final UUID CCCD = uuid16(0x2902);
    static final UUID DEVICE_INFO = uuid16(0x180A);
    static final UUID BATTERY_SERVICE = uuid16(0x180F);
    static final UUID BATTERY_LEVEL = uuid16(0x2A19);
    // Cubit boot loader: TI OAD image service and connection control service.
    static final UUID OAD_SERVICE = UUID.fromString("f000ffc0-0451-4000-b000-000000000000");
    static final UUID OAD_IDENTIFY = UUID.fromString("f000ffc1-0451-4000-b000-000000000000");
    static final UUID OAD_BLOCK = UUID.fromString("f000ffc2-0451-4000-b000-000000000000");
    static final UUID CONN_CONTROL_SERVICE = uuid16(0xCCC0);
    // Wheel boot loader: Nordic secure DFU.
    static final UUID DFU_SERVICE = uuid16(0xFE59);
    static final UUID DFU_CONTROL = UUID.fromString("8ec90001-f315-4f60-9fb8-838830daea50");
    static final UUID DFU_PACKET = UUID.fromString("8ec90002-f315-4f60-9fb8-838830daea50");

    private static final byte OK = (byte) 0x80;
    private static final byte FAILED = (byte) 0x81;
    private static final String PROTOCOL_VERSION = "3.0.8";
    private static final String SPEC_VERSION = "1.6.0";
    /**
     * Metres per wheel count times 160000: 1000 is 0.00625 m, 160 counts a metre.
     */
    private static final int WHEEL_UNIT = 1000;
    private static final byte[] ROTARY_ANGLES = {0x00, 0x15, 0x45, (byte) 0x90, (byte) 0xFF};

    private final Kind kind;
    private final String address;
    private final String pti;
    private String name;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<BluetoothGattService> linkServices = new ArrayList<>();
    private final List<String> received = new ArrayList<>();
    private final Set<UUID> subscribed = new HashSet<>();
    private Link link;
    private boolean bootLoader;
    private int rssi = -55;
    private int rotariesInSight = 1;

    // measuring
    private int battery = 90;
    private byte unit = 5;
    private byte startPoint;
    private long wheelCounts;
    private int cubitWheelMm;
    private int laserMm;
    private boolean continuous;
    private boolean motion;
    private final Map<Integer, Integer> motionPoints = new TreeMap<>();
    private int reachedPoint = -1;

    // rotary
    private int mode;
    private int angle;
    private int speed = 3;
    private int direction;
    private int xSlope;
    private int ySlope;
    private String rotaryFirmware = "V1.0.0";

    // firmware update
    private int oadBlocks;
    private byte[] oadImage = new byte[0];
    private int dfuType;
    private final CRC32[] dfuCrc = {new CRC32(), new CRC32(), new CRC32()};
    private final int[] dfuOffset = new int[3];
    private boolean dfuDataExecuted;
    private final ByteArrayOutputStream dfuInit = new ByteArrayOutputStream();
    private final ByteArrayOutputStream dfuImage = new ByteArrayOutputStream();

    /**
     * A device with a name and PTI that the app classifies as this kind (the PTI must be listed in
     * the matching R.array.*_PTI).
     */
    public StandInDevice(Kind kind) {
        this(kind, defaultName(kind), "C0:FF:EE:00:00:0" + kind.ordinal(), defaultPti(kind));
    }

    /**
     * @param pti six hex digits, sent as manufacturer data bytes 2, 9 and 10 (e.g. "500208" for a
     *            wheel that also reports its heading)
     */
    public StandInDevice(Kind kind, String name, String address, String pti) {
        this.kind = kind;
        this.name = name;
        this.address = address;
        this.pti = pti;
        startPoint = kind == Kind.CUBIT ? (byte) 3 : (byte) 1;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public BluetoothDevice bluetoothDevice() {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }

    /**
     * What the device advertises now: flags, its service (0xFACE; 0xFFF0 or 0xFE59 in the boot
     * loader), manufacturer data [company 0xFFFF, PTI byte 1, the six address bytes, PTI bytes 2-3]
     * and the complete local name.
     */
    public ScanResult scanResult() {
        int serviceUuid = !bootLoader ? 0xFACE : kind == Kind.CUBIT ? 0xFFF0 : 0xFE59;
        byte[] ptiBytes = hexBytes(pti);
        byte[] mac = hexBytes(address.replace(":", ""));
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(new byte[]{2, 0x01, 0x06, 3, 0x03, (byte) serviceUuid, (byte) (serviceUuid >> 8)}, 0, 7);
        adv.write(new byte[]{12, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, ptiBytes[0]}, 0, 5);
        adv.write(mac, 0, 6);
        adv.write(new byte[]{ptiBytes[1], ptiBytes[2]}, 0, 2);
        byte[] nameBytes = ascii(name);
        adv.write(nameBytes.length + 1);
        adv.write(0x09);
        adv.write(nameBytes, 0, nameBytes.length);
        return new ScanResult(bluetoothDevice(), ScanRecord.parseFromBytes(adv.toByteArray()), rssi, SystemClock.elapsedRealtimeNanos());
    }

    /**
     * How many Rotary 900 lasers a detector sees and lists (0 to 4; 1 at first), each named
     * "R900 " + the detector's last address digits + its number.
     */
    public void setRotariesInSight(int count) {
        rotariesInSight = count;
    }

    /**
     * The signal strength the phone receives the next advertisements with (dBm, -55 at first).
     */
    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    private List<BluetoothGattService> appServices() {
        return Arrays.asList(
                service(SERVICE,
                        characteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, null),
                        characteristic(READ, BluetoothGattCharacteristic.PROPERTY_READ, ascii(SPEC_VERSION)),
                        characteristic(WHEEL_DATA, BluetoothGattCharacteristic.PROPERTY_NOTIFY, null),
                        characteristic(MAIN_LASER, BluetoothGattCharacteristic.PROPERTY_NOTIFY, null),
                        characteristic(ASSIST_LASER, BluetoothGattCharacteristic.PROPERTY_NOTIFY, null),
                        characteristic(NOTIFY5, BluetoothGattCharacteristic.PROPERTY_NOTIFY, null),
                        characteristic(GUIDE, BluetoothGattCharacteristic.PROPERTY_NOTIFY, null)),
                service(DEVICE_INFO,
                        characteristic(uuid16(0x2A23), BluetoothGattCharacteristic.PROPERTY_READ, ascii(address.replace(":", ""))),
                        characteristic(uuid16(0x2A24), BluetoothGattCharacteristic.PROPERTY_READ, ascii(kind.name())),
                        characteristic(uuid16(0x2A25), BluetoothGattCharacteristic.PROPERTY_READ, ascii("SN" + address.replace(":", "").substring(6))),
                        characteristic(uuid16(0x2A26), BluetoothGattCharacteristic.PROPERTY_READ, ascii("1.0.0")),
                        characteristic(uuid16(0x2A27), BluetoothGattCharacteristic.PROPERTY_READ, ascii("1.0")),
                        characteristic(uuid16(0x2A28), BluetoothGattCharacteristic.PROPERTY_READ, ascii("1.0.0")),
                        characteristic(uuid16(0x2A29), BluetoothGattCharacteristic.PROPERTY_READ, ascii("Stand-in"))),
                service(BATTERY_SERVICE,
                        characteristic(BATTERY_LEVEL, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY, new byte[]{(byte) battery})));
    }

    private List<BluetoothGattService> otaServices() {
        int write = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        return kind == Kind.CUBIT
                ? Arrays.asList(
                        service(OAD_SERVICE, characteristic(OAD_IDENTIFY, write, null), characteristic(OAD_BLOCK, write, null)),
                        service(CONN_CONTROL_SERVICE,
                                characteristic(uuid16(0xCCC1), BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY, new byte[6]),
                                characteristic(uuid16(0xCCC2), BluetoothGattCharacteristic.PROPERTY_WRITE, null),
                                characteristic(uuid16(0xCCC3), BluetoothGattCharacteristic.PROPERTY_WRITE, null)))
                : Collections.singletonList(
                        service(DFU_SERVICE, characteristic(DFU_CONTROL, BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, null),
                                characteristic(DFU_PACKET, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, null)));
    }

    /**
     * The services a new connection discovers: the normal ones, or the OTA ones in the boot
     * loader. Each connection gets its own copies, as a phone's GATT client does, so that what one
     * connection set (the notification switches of the descriptors) starts afresh on the next.
     */
    public List<BluetoothGattService> services() {
        linkServices = bootLoader ? otaServices() : appServices();
        return linkServices;
    }

    /**
     * Accepts a connection: returns the callback to install on the gatt in place of the app's one
     * (it passes everything on to the app and lets the device see the writes), and reports the
     * link as up once the looper runs.
     */
    public BluetoothGattCallback connect(BluetoothGatt gatt, BluetoothGattCallback appCallback) {
        final Link newLink = new Link(gatt, appCallback);
        link = newLink;
        subscribed.clear();
        handler.post(() -> newLink.gatt.connect());
        return newLink;
    }

    public boolean isConnected() {
        return link != null && link.connected;
    }

    /**
     * The unit its display shows: 1 ft (also for yd), 3 ft-in, 4 in-fraction, 5 m.
     */
    public byte unit() {
        return unit;
    }

    /**
     * Whether it runs its boot loader now (after the firmware-update command), not the application.
     */
    public boolean inBootLoader() {
        return bootLoader;
    }

    /**
     * The image that the last firmware update wrote: a Cubit's block by block at the place of each
     * block's index (the length the image header named; zeros where no block came), a wheel's as
     * its data objects brought it.
     */
    public byte[] updatedImage() {
        return kind == Kind.CUBIT ? oadImage.clone() : dfuImage.toByteArray();
    }

    /**
     * The command codes received on fff0 so far, e.g. ["0001", "0201", "0203"].
     */
    public List<String> received() {
        return received;
    }

    /**
     * Rolls the wheel (the measuring wheel, or the Cubit's wheel) this many metres; negative rolls
     * back. A wheel reports its count on fff2 ("{count}", or "{count,0}", heading 0, with PTI
     * 500208), a Cubit its distance in millimetres.
     */
    public void roll(final double metres) {
        handler.post(() -> {
            if (kind == Kind.CUBIT) {
                cubitWheelMm += (int) Math.round(metres * 1000);
                send(WHEEL_DATA, ascii("{" + cubitWheelMm + "}"));
                guide(cubitWheelMm);
            } else {
                wheelCounts += Math.round(metres * 160000 / WHEEL_UNIT);
                String heading100 = "500208".equalsIgnoreCase(pti) ? ",0" : "";
                send(WHEEL_DATA, ascii("{" + wheelCounts + heading100 + "}"));
                guide(wheelMillimetres());
            }
        });
    }

    /**
     * Points the laser at something this many metres away. In continuous mode the distance is sent
     * at once on fff3 ("{mm}").
     */
    public void aim(final double metres) {
        handler.post(() -> {
            laserMm = (int) Math.max(0, Math.min(65535, Math.round(metres * 1000)));
            if (continuous) {
                send(MAIN_LASER, ascii("{" + laserMm + "}"));
                guide(laserMm);
            }
        });
    }

    /**
     * The Rotary 900's firmware version, reported in its product reply (1009), e.g. "V0.9.2".
     */
    public void setRotaryFirmware(String version) {
        rotaryFirmware = version;
    }

    public void setBattery(final int percent) {
        handler.post(() -> {
            battery = percent;
            for (BluetoothGattService service : linkServices) {
                if (service.getCharacteristic(BATTERY_LEVEL) != null) {
                    service.getCharacteristic(BATTERY_LEVEL).setValue(new byte[]{(byte) percent});
                }
            }
            send(BATTERY_LEVEL, new byte[]{(byte) percent});
        });
    }

    /**
     * Switches off: the link drops.
     */
    public void powerOff() {
        handler.post(() -> {
            if (isConnected()) {
                link.gatt.disconnect();
            }
        });
    }

    /**
     * A command frame written to fff0: [cmdHi, cmdLo, len (2 bytes, or 0x80 and 1 byte), payload...,
     * check]. The frame XORs to 0 when the check byte is right.
     */
    private void command(byte[] frame) {
        if (frame.length < 5) {
            return;
        }
        String code = String.format("%02X%02X", frame[0], frame[1]);
        received.add(code);
        byte check = 0;
        for (byte b : frame) {
            check ^= b;
        }
        byte[] data = null;
        try {
            data = check == 0 ? answer(code, Arrays.copyOfRange(frame, 4, frame.length - 1)) : null;
        } catch (ArrayIndexOutOfBoundsException tooShort) {
            // a payload shorter than the command needs is refused like a bad check byte
        }
        byte[] reply = new byte[4 + (data == null ? 0 : data.length)];
        reply[0] = frame[0];
        reply[1] = frame[1];
        reply[2] = data == null ? FAILED : OK;
        reply[3] = (byte) (reply.length - 4);
        if (data != null) {
            System.arraycopy(data, 0, reply, 4, data.length);
        }
        send(WRITE, reply);
    }

    /**
     * The data of the reply to a command, or null when the device refuses it or does not know it.
     */
    private byte[] answer(String code, byte[] p) {
        byte[] none = new byte[0];
        switch (code) {
            case "0001":
                return ascii(PROTOCOL_VERSION);
            case "0003":
                name = new String(p, StandardCharsets.US_ASCII).trim();
                return none;
            case "0004":
                if (kind != Kind.WHEEL && kind != Kind.CUBIT) {
                    return null;
                }
                handler.post(() -> reboot(true));
                return none;
        }
        switch (kind) {
            case WHEEL:
                return wheel(code, p);
            case CUBIT:
                return cubit(code, p);
            case LDM:
                return laserMeter(code, p);
            case AZIMUTH:
                return azimuth(code, p);
            case ROTARY_DETECTOR:
                if (code.equals("3001")) {
                    // [count, then 20 bytes a rotary: name (8), serial (6), 6 more]
                    byte[] list = new byte[1 + 20 * rotariesInSight];
                    list[0] = (byte) rotariesInSight;
                    for (int i = 0; i < rotariesInSight; i++) {
                        System.arraycopy(ascii(String.format("%-8.8s", "R900 " + address.substring(15) + (i + 1))), 0, list, 1 + 20 * i, 8);
                        System.arraycopy(ascii("RS" + address.replace(":", "").substring(8)), 0, list, 9 + 20 * i, 6);
                    }
                    return list;
                }
                if (code.equals("3000")) {
                    return p.length > 0 && p[0] == 1 ? none : null;
                }
                return rotary(code, p);
            default:
                return rotary(code, p);
        }
    }

    private byte[] wheel(String code, byte[] p) {
        switch (code) {
            case "0201":
                int mm = wheelMillimetres();
                return new byte[]{unit, 0, (byte) (mm >> 16), (byte) (mm >> 8), (byte) mm, (byte) (WHEEL_UNIT >> 8), (byte) WHEEL_UNIT, 0};
            case "0202":
            case "6005":
                unit = p[0];
                return new byte[0];
            case "0203":
            case "6004":
                wheelCounts = 0;
                reachedPoint = -1;
                return new byte[0];
            case "0204":
                motion = p[0] != 0;
                reachedPoint = -1;
                return new byte[0];
            case "0205":
                motionPoints.put((int) p[0], int24(p, 1));
                return new byte[0];
            case "0206":
            case "0207":
            case "6006":
                return new byte[0];
            case "6000":
                // The millimetres sit in hex digits 11-16 of the whole reply.
                int shifted = wheelMillimetres() << 4;
                return new byte[]{0, (byte) (shifted >> 24), (byte) (shifted >> 16), (byte) (shifted >> 8), (byte) shifted};
            default:
                return null;
        }
    }

    private byte[] cubit(String code, byte[] p) {
        switch (code) {
            case "0501":
                return new byte[]{unit, startPoint};
            case "0503":
                return new byte[]{(byte) (laserMm >> 8), (byte) laserMm};
            case "0504":
                continuous = p[1] != 0;
                if (continuous) {
                    aim(laserMm / 1000.0);
                }
                return new byte[0];
            case "0505":
                startPoint = p[0];
                return new byte[0];
            case "0506":
                unit = p[0];
                return new byte[0];
            case "0507":
                cubitWheelMm = 0;
                reachedPoint = -1;
                return new byte[0];
            case "0508":
                motion = p[1] != 0;
                reachedPoint = -1;
                return new byte[0];
            case "0509":
                motionPoints.put((int) p[1], int24(p, 2));
                return new byte[0];
            case "0502":
            case "050B":
            case "050C":
            case "050D":
                return new byte[0];
            case "050E":
                return int24(p, 0) > 0 ? new byte[0] : null;
            default:
                return null;
        }
    }

    private byte[] laserMeter(String code, byte[] p) {
        switch (code) {
            case "0101":
                return new byte[]{unit, startPoint, 0, 0, 0};
            case "0103":
            case "1001":
                return new byte[]{(byte) (laserMm >> 8), (byte) laserMm};
            case "0105":
                startPoint = p[0];
                return new byte[0];
            case "0106":
                unit = p[0];
                return new byte[0];
            default:
                return null;
        }
    }

    private byte[] azimuth(String code, byte[] p) {
        switch (code) {
            case "0601":
                return new byte[]{unit, startPoint, 0, 0, 0, 0, 0, 0};
            case "0603":
                return new byte[]{0, 0, (byte) (laserMm >> 8), (byte) laserMm};
            case "0604":
                continuous = p[1] != 0;
                if (continuous) {
                    aim(laserMm / 1000.0);
                }
                return new byte[0];
            case "0607":
                reachedPoint = -1;
                return new byte[0];
            case "0608":
                motion = p[1] != 0;
                reachedPoint = -1;
                return new byte[0];
            case "0609":
                motionPoints.put((int) p[1], int24(p, 2));
                return new byte[0];
            case "0602":
                return new byte[0];
            default:
                return null;
        }
    }

    private byte[] rotary(String code, byte[] p) {
        switch (code) {
            case "1001":
                if (p[0] < 0 || p[0] > 3) {
                    return null;
                }
                mode = p[0];
                return new byte[0];
            case "1002":
                if (p[0] < 0 || p[0] > 4) {
                    return null;
                }
                angle = p[0];
                return new byte[0];
            case "1003":
                if (p[0] < 2 || p[0] > 4) {
                    return null;
                }
                speed = p[0];
                return new byte[0];
            case "1004":
                if (p[0] != 0 && p[0] != 1) {
                    return null;
                }
                direction = p[0];
                return new byte[0];
            case "1005":
                int value = (short) (((p[1] & 0xFF) << 8) | (p[2] & 0xFF));
                if (Math.abs(value) > 8000) {
                    return null;
                }
                if (p[0] == 0) {
                    xSlope = value;
                } else {
                    ySlope = value;
                }
                if (mode == 2) {
                    handler.post(() -> send(WRITE, ascii("{mode+notiEvent+Slopeover}")));
                }
                return new byte[0];
            case "1006":
                return new byte[0];
            case "1007":
                return new byte[]{(byte) battery, (byte) mode, ROTARY_ANGLES[angle], (byte) speed, 0, (byte) direction,
                        (byte) (xSlope >> 8), (byte) xSlope, (byte) (ySlope >> 8), (byte) ySlope};
            case "1008":
                if (p[0] < 0 || p[0] > 3 || p[1] < 0 || p[1] > 4 || p[2] < 2 || p[2] > 4) {
                    return null;
                }
                mode = p[0];
                angle = p[1];
                speed = p[2];
                direction = p[3];
                xSlope = (short) (((p[4] & 0xFF) << 8) | (p[5] & 0xFF));
                ySlope = (short) (((p[6] & 0xFF) << 8) | (p[7] & 0xFF));
                return new byte[0];
            case "1009":
                byte[] product = new byte[50];
                System.arraycopy(ascii(String.format("%-39s", rotaryFirmware + " " + kind.name())), 0, product, 0, 39);
                System.arraycopy(ascii("2024-01-01"), 0, product, 40, 10);
                return product;
            default:
                return null;
        }
    }

    /**
     * While guiding, reports on fff6 ("index,mm") each time the distance reaches a further motion
     * point.
     */
    private void guide(int distanceMm) {
        if (!motion) {
            return;
        }
        int reached = -1;
        for (Map.Entry<Integer, Integer> point : motionPoints.entrySet()) {
            if (point.getValue() <= distanceMm) {
                reached = point.getKey();
            }
        }
        if (reached != reachedPoint) {
            reachedPoint = reached;
            if (reached >= 0) {
                send(GUIDE, ascii(reached + "," + distanceMm));
            }
        }
    }

    /**
     * Cubit OAD: the image header names the length in 4-byte words; the device asks for the blocks
     * of 16 bytes one by one on the block characteristic and restarts after the last.
     */
    private void oad(UUID uuid, byte[] value) {
        if (uuid.equals(OAD_IDENTIFY) && value.length >= 4) {
            oadBlocks = ((value[2] & 0xFF) | (value[3] & 0xFF) << 8) / 4;
            oadImage = new byte[oadBlocks * 16];
            send(OAD_BLOCK, new byte[]{0, 0});
        } else if (uuid.equals(OAD_BLOCK) && value.length >= 2) {
            int block = (value[0] & 0xFF) | (value[1] & 0xFF) << 8;
            if (block < oadBlocks) {
                System.arraycopy(value, 2, oadImage, block * 16, Math.min(16, value.length - 2));
            }
            int next = block + 1;
            if (next < oadBlocks) {
                send(OAD_BLOCK, new byte[]{(byte) next, (byte) (next >> 8)});
            } else {
                handler.post(() -> reboot(false));
            }
        }
    }

    /**
     * Nordic secure DFU: control point requests answered with [0x60, op, 0x01 success, ...]; the
     * packets are counted and checksummed per object type (1 command, 2 data).
     */
    private void dfu(UUID uuid, byte[] value) {
        if (uuid.equals(DFU_PACKET)) {
            dfuCrc[dfuType].update(value);
            dfuOffset[dfuType] += value.length;
            (dfuType == 1 ? dfuInit : dfuImage).write(value, 0, value.length);
            return;
        }
        if (value.length == 0) {
            return;
        }
        byte op = value[0];
        ByteArrayOutputStream response = new ByteArrayOutputStream();
        response.write(new byte[]{0x60, op, 0x01}, 0, 3);
        switch (op) {
            case 0x01:
                dfuType = value[1] == 2 ? 2 : 1;
                if (dfuType == 1) {
                    dfuCrc[1].reset();
                    dfuOffset[1] = 0;
                    dfuInit.reset();
                    dfuImage.reset();
                }
                break;
            case 0x06:
                dfuType = value[1] == 2 ? 2 : 1;
                writeLe(response, 4096);
                writeLe(response, dfuOffset[dfuType]);
                writeLe(response, (int) dfuCrc[dfuType].getValue());
                break;
            case 0x03:
                writeLe(response, dfuOffset[dfuType]);
                writeLe(response, (int) dfuCrc[dfuType].getValue());
                break;
            case 0x04:
                // the whole application (its size is in the init packet) was taken: the boot
                // loader resets and starts it
                if (dfuType == 2 && dfuOffset[2] >= applicationSize(dfuInit.toByteArray())) {
                    dfuDataExecuted = true;
                    handler.post(() -> {
                        if (isConnected()) {
                            link.gatt.disconnect();
                        }
                    });
                }
                break;
            default:
                break;
        }
        send(DFU_CONTROL, response.toByteArray());
    }

    /**
     * The app_size of the init packet (a protobuf: Packet.command(1) > Command.init(2) >
     * InitCommand.app_size(7)); 0 when it names none.
     */
    private static int applicationSize(byte[] message) {
        int at = 0;
        while (at < message.length) {
            long[] key = varint(message, at);
            int field = (int) (key[0] >>> 3);
            int type = (int) (key[0] & 7);
            at = (int) key[1];
            if (type == 0) {
                long[] value = varint(message, at);
                if (field == 7) {
                    return (int) value[0];
                }
                at = (int) value[1];
            } else if (type == 2) {
                long[] length = varint(message, at);
                at = (int) length[1];
                int end = Math.min(message.length, at + (int) length[0]);
                if (field == 1 || field == 2) {
                    return applicationSize(Arrays.copyOfRange(message, at, end));
                }
                at = end;
            } else {
                at += type == 5 ? 4 : 8;
            }
        }
        return 0;
    }

    /** A protobuf varint at this place: its value and the place after it. */
    private static long[] varint(byte[] bytes, int at) {
        long value = 0;
        for (int shift = 0; at < bytes.length; shift += 7) {
            byte b = bytes[at++];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                break;
            }
        }
        return new long[]{value, at};
    }

    /**
     * Restarts into the boot loader (true) or the application (false): the link drops, and the
     * next scan and connection see the other set of services.
     */
    private void reboot(boolean toBootLoader) {
        bootLoader = toBootLoader;
        oadBlocks = 0;
        dfuDataExecuted = false;
        for (int i = 0; i < dfuCrc.length; i++) {
            dfuCrc[i].reset();
            dfuOffset[i] = 0;
        }
        if (isConnected()) {
            link.gatt.disconnect();
        }
    }

    /**
     * Sends a notification, if the app subscribed to it on the live link.
     */
    private void send(UUID uuid, byte[] value) {
        if (!isConnected() || !subscribed.contains(uuid)) {
            return;
        }
        for (BluetoothGattService service : linkServices) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
            if (characteristic != null) {
                characteristic.setValue(value);
                link.app.onCharacteristicChanged(link.gatt, characteristic, value);
                return;
            }
        }
    }

    private int wheelMillimetres() {
        return (int) Math.round(wheelCounts * WHEEL_UNIT / 160.0);
    }

    private static int int24(byte[] p, int from) {
        return (p[from] & 0xFF) << 16 | (p[from + 1] & 0xFF) << 8 | (p[from + 2] & 0xFF);
    }

    private static void writeLe(ByteArrayOutputStream out, int value) {
        out.write(new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)}, 0, 4);
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] hexBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static UUID uuid16(int shortUuid) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", shortUuid));
    }

    private static BluetoothGattService service(UUID uuid, BluetoothGattCharacteristic... characteristics) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (BluetoothGattCharacteristic characteristic : characteristics) {
            service.addCharacteristic(characteristic);
        }
        return service;
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, int properties, byte[] value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
            characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        characteristic.setValue(value);
        return characteristic;
    }

    private static String defaultName(Kind kind) {
        switch (kind) {
            case WHEEL:
                return "MILETUS";
            case CUBIT:
                return "CUBIT";
            case LDM:
                return "NLR50";
            case AZIMUTH:
                return "AZIMUTH";
            case ROTARY_900:
                return "R900";
            default:
                return "R900 HUB";
        }
    }

    /**
     * Vendor byte 0x50, then the product (01 Cubit, 02 wheel, 03 LDM, 04 Azimuth, 05 green Rotary
     * 900, 08 detector) and the model.
     */
    private static String defaultPti(Kind kind) {
        switch (kind) {
            case WHEEL:
                return "500201";
            case CUBIT:
                return "500101";
            case LDM:
                return "500301";
            case AZIMUTH:
                return "500401";
            case ROTARY_900:
                return "500509";
            default:
                return "500801";
        }
    }

    /**
     * The device's end of one connection: passes every callback on to the app's callback, and
     * hands what the app writes to the device.
     */
    private class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        boolean connected;

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
        }

        /**
         * Hands a callback to the app's side: at once when the request came from the main thread
         * (Robolectric's way), later on the main thread when it came from a thread of its own
         * that then waits for the answer (a phone's stack answers from its own thread).
         */
        private void toApp(Runnable callback) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callback.run();
            } else {
                handler.post(callback);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            connected = newState == BluetoothProfile.STATE_CONNECTED;
            if (!connected && link == this) {
                subscribed.clear();
                if (bootLoader && dfuDataExecuted) {
                    reboot(false);
                }
            }
            toApp(() -> app.onConnectionStateChange(gatt, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            toApp(() -> app.onServicesDiscovered(gatt, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            toApp(() -> app.onCharacteristicRead(gatt, characteristic, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            toApp(() -> app.onCharacteristicRead(gatt, characteristic, value, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            final UUID uuid = characteristic.getUuid();
            final byte[] value = characteristic.getValue() == null ? new byte[0] : characteristic.getValue().clone();
            // the device takes the write before the phone hears it was written: what the app
            // writes next comes after it
            if (status == BluetoothGatt.GATT_SUCCESS) {
                handler.post(() -> {
                    if (uuid.equals(WRITE)) {
                        command(value);
                    } else if (uuid.equals(OAD_IDENTIFY) || uuid.equals(OAD_BLOCK)) {
                        oad(uuid, value);
                    } else if (uuid.equals(DFU_CONTROL) || uuid.equals(DFU_PACKET)) {
                        dfu(uuid, value);
                    }
                });
            }
            toApp(() -> app.onCharacteristicWrite(gatt, characteristic, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            byte[] value = descriptor.getValue();
            if (status == BluetoothGatt.GATT_SUCCESS && descriptor.getUuid().equals(CCCD) && value != null && value.length > 0) {
                if (value[0] != 0) {
                    subscribed.add(descriptor.getCharacteristic().getUuid());
                } else {
                    subscribed.remove(descriptor.getCharacteristic().getUuid());
                }
            }
            toApp(() -> app.onDescriptorWrite(gatt, descriptor, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            toApp(() -> app.onMtuChanged(gatt, mtu, status));
        }
    }
}
