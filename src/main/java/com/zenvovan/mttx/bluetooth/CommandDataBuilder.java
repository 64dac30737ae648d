/*
 * Builds the 10-byte frame sent to the device: four fixed header bytes, then the four payload
 * bytes, then the CRC16Modbus result over those first eight bytes.
 */
package com.zenvovan.mttx.bluetooth;

public class CommandDataBuilder {
    private byte preamble = (byte) 0x64;
    private byte deviceType = 0x04;
    private byte operateCode = 0x03;
    private byte INC = 0x00;

    private byte[] constData = {preamble, deviceType, operateCode, INC};

    public byte[] calculate(byte[] command) {
        byte[] result = new byte[10];
        byte[] commandWithoutCrc = arrayWithoutCRC16(command);
        byte[] crcCode = new CRC16Modbus().calculate(arrayWithoutCRC16(command));
        System.arraycopy(commandWithoutCrc, 0, result, 0, 8);
        System.arraycopy(crcCode, 0, result, 8, 2);
        return result;
    }

    private byte[] arrayWithoutCRC16(byte[] command) {
        byte[] tempArray = new byte[8];
        System.arraycopy(constData, 0, tempArray, 0, 4);
        // Only the first four payload bytes are used, and a shorter array makes arraycopy throw.
        System.arraycopy(command, 0, tempArray, 4, 4);
        return tempArray;
    }
}
