package com.ralralio.qingpu.smarttools.cubit_dfu;

/**
 * OAD image header, read from the first 8 bytes of the image file: version in bytes 4 and 5,
 * length (in 4-byte words) in bytes 6 and 7, uid in bytes 8 to 11. An odd version marks image B,
 * an even one image A.
 */
public class ImgHdr {
    private short ver;
    private int len;
    private char imgType;
    private final byte[] uid = new byte[4];

    public ImgHdr() {

    }

    public short getVer() {
        return ver;
    }

    public void setVer(short ver) {
        this.ver = ver;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public void setImgType(char imgType) {
        this.imgType = imgType;
    }

    /**
     * The 4-byte uid buffer; callers copy the file's uid bytes into it.
     */
    public byte[] getUid() {
        return uid;
    }
}
