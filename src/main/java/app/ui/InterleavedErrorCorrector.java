/*
 * Reads a symbol's version and error level from a bit matrix, runs Reed–Solomon over each data
 * block, and lays the blocks' data codewords out interleaved in one byte array that ResultBuilder
 * turns into the result. encode drives the work: it gets the block layout from DataBlock, passes
 * each block's codewords through addErrorCorrection, then copies each block's data bytes into
 * their interleaved slots. The encoder built in the constructor is reused by every
 * addErrorCorrection call.
 */
package app.ui;

public final class InterleavedErrorCorrector {
    public final ReedSolomonEncoder rsEncoder;

    /**
     * Turns the boolean grid into a BitMatrix with BitMatrix.fromArray and hands it to encode.
     */
    public EncodedResult encodeMatrix(boolean[][] content) throws FormatException, WriterException {
        return encode(BitMatrix.fromArray(content));
    }

    public InterleavedErrorCorrector() {
        ReedSolomonEncoder encoder = new ReedSolomonEncoder(GaloisField.QR_CODE_FIELD_256);
        this.rsEncoder = encoder;
    }

    /**
     * dataBytes holds a whole block and totalBytes its data part; the array is updated in place,
     * and a ReedSolomonException comes out as WriterException.
     */
    public final void addErrorCorrection(byte[] dataBytes, int totalBytes) throws WriterException {
        int nDataBytes = dataBytes.length;
        int[] intArray = new int[nDataBytes];
        int length = intArray.length;
        for (int i = 0; i < length; i++) {
            // Masking with 255 turns negative bytes into their unsigned value, e.g. -1 becomes
            // 255.
            intArray[i] = dataBytes[i] & 255;
        }
        // Check-symbol count is the block length minus its data part, e.g. a 26-byte block with 19
        // data bytes asks for 7.
        int nEcc = dataBytes.length - totalBytes;
        try {
            this.rsEncoder.encode(intArray, nEcc);
        } catch (ReedSolomonException e) {
            WriterException create = WriterException.create();
            throw create;
        }
        // Only the data positions are written back; entries at totalBytes and beyond keep their
        // previous values.
        for (int i2 = 0; i2 < totalBytes; i2++) {
            dataBytes[i2] = (byte) intArray[i2];
        }
    }

    public EncodedResult encode(BitMatrix bitMatrix) throws FormatException, WriterException {
        EncoderState encoderState = new EncoderState(bitMatrix);
        ErrorLevel errorCorrectionLevel = encoderState.getErrorLevel();
        DataBlock[] dataBlocks = DataBlock.getDataBlocks(encoderState.getVersion(), errorCorrectionLevel);
        // The output is sized by data codewords alone, so error-correction bytes get no slot in
        // it.
        int totalDataCodewords = 0;
        for (DataBlock dataBlock : dataBlocks) {
            totalDataCodewords += dataBlock.getNumDataCodewords();
        }
        byte[] interleavedDataBytes = new byte[totalDataCodewords];
        int numDataBlocks = dataBlocks.length;
        for (int i = 0; i < numDataBlocks; i++) {
            DataBlock dataBlock2 = dataBlocks[i];
            byte[] tmpBytes = dataBlock2.getCodewords();
            int numDataCodewords = dataBlock2.getNumDataCodewords();
            addErrorCorrection(tmpBytes, numDataCodewords);
            // codewords of all blocks are stored interleaved, one byte per block in turn
            for (int j = 0; j < numDataCodewords; j++) {
                // While every block still has a byte j, byte j of block i lands at
                // j * numDataBlocks + i, e.g. with 3 blocks byte 2 of block 1 goes to index 7.
                int index = 0;
                // Counts the slots before byte j of block i: every block's bytes below position j,
                // plus byte j of each earlier block long enough to have one. With block lengths 2
                // and 3, byte 2 of block 1 gets 2 + 2 = 4, the last slot, since block 0 has no
                // byte 2.
                for (int k = 0; k < numDataBlocks; k++) {
                    int len = dataBlocks[k].getNumDataCodewords();
                    index += Math.min(len, j) + ((k < i && len > j) ? 1 : 0);
                }
                interleavedDataBytes[index] = tmpBytes[j];
            }
        }
        return ResultBuilder.build(interleavedDataBytes);
    }
}
