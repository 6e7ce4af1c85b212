/*
 * Holds the state of an image transfer: byte and block counters, elapsed time and the header of
 * the image being sent. reset zeroes the counters and derives nBlocks from the header, so
 * setmFileImgHdr must be called before reset.
 */
package com.ralralio.qingpu.smarttools.cubit_dfu;

public class ProgInfo {
    int iBytes = 0;
    short iBlocks = 0;
    short nBlocks = 0;
    int iTimeElapsed = 0;
    private ImgHdr mFileImgHdr;
    public final static int OAD_BLOCK_SIZE = 16;
    public final static int HAL_FLASH_WORD_SIZE = 4;

    public ProgInfo() {

    }

    public ImgHdr getmFileImgHdr() {
        return mFileImgHdr;
    }

    public void setmFileImgHdr(ImgHdr mFileImgHdr) {
        this.mFileImgHdr = mFileImgHdr;
    }

    public int getiBytes() {
        return iBytes;
    }

    public void setiBytes(int iBytes) {
        this.iBytes = iBytes;
    }

    public short getiBlocks() {
        return iBlocks;
    }

    public void setiBlocks(short iBlocks) {
        this.iBlocks = iBlocks;
    }

    public short getnBlocks() {
        return nBlocks;
    }

    public void setnBlocks(short nBlocks) {
        this.nBlocks = nBlocks;
    }

    public int getiTimeElapsed() {
        return iTimeElapsed;
    }

    public void setiTimeElapsed(int iTimeElapsed) {
        this.iTimeElapsed = iTimeElapsed;
    }

    public void reset() {
        iBytes = 0;
        iBlocks = 0;
        iTimeElapsed = 0;
        // The header length is divided as an integer, then cast to short: a length of 1000 gives
        // 250. Results above 32767 wrap when cast.
        nBlocks = (short) (mFileImgHdr.getLen() / HAL_FLASH_WORD_SIZE);
    }
}
