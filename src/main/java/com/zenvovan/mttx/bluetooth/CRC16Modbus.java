package com.zenvovan.mttx.bluetooth;

/**
 * CRC-16/MODBUS: reflected polynomial 0xA001, initial value 0xFFFF, no final XOR. For the ASCII
 * bytes "123456789" the result is 0x37, 0x4B.
 */
public class CRC16Modbus {

    /**
     * Returns the two CRC bytes low byte first, the order Modbus sends them in.
     */
    public byte[] calculate(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                if ((crc & 1) != 0) {
                    crc = (crc >>> 1) ^ 0xA001;
                } else {
                    crc >>>= 1;
                }
            }
        }
        return new byte[]{(byte) crc, (byte) (crc >>> 8)};
    }
}
