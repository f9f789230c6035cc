// Stand-in for BGAQRCode's BarcodeType (cn.bingoogolapple:bga-qrcode-core, not served): which codes the view reads.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    /** every format zxing reads */
    ALL,
    /** one-dimensional (bar) codes */
    ONE_DIMENSION,
    /** two-dimensional codes */
    TWO_DIMENSION,
    /** QR codes only */
    ONLY_QR_CODE,
    /** CODE 128 only */
    ONLY_CODE_128,
    /** EAN 13 only */
    ONLY_EAN_13,
    /** the common formats */
    HIGH_FREQUENCY,
    /** the formats named in the hints */
    CUSTOM
}
