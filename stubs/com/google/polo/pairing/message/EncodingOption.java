// Stands in for com.google.polo.pairing.message.EncodingOption (polo, no artifact): how the pairing
// code is shown and typed.
package com.google.polo.pairing.message;

public final class EncodingOption {
    public enum EncodingType {
        /**
         * Hexadecimal is the only type in this stub, so forNumber gives null for any other wire
         * number, while polo also defines numeric, alphanumeric and QR-code encodings.
         */
        ENCODING_HEXADECIMAL(3, 4);

        private final int number;
        private final int bitsPerSymbol;

        EncodingType(int number, int bitsPerSymbol) {
            this.number = number;
            this.bitsPerSymbol = bitsPerSymbol;
        }

        /** The value on the wire (Options.Encoding.EncodingType). */
        public int getNumber() {
            return number;
        }

        public static EncodingType forNumber(int number) {
            for (EncodingType type : values()) {
                if (type.number == number) {
                    return type;
                }
            }
            return null;
        }
    }

    private final EncodingType type;
    private final int symbolLength;

    public EncodingOption(EncodingType type, int symbolLength) {
        this.type = type;
        this.symbolLength = symbolLength;
    }

    public EncodingType getType() {
        return type;
    }

    public int getSymbolLength() {
        return symbolLength;
    }

    /** Bytes in the code: one check byte, then the nonce. */
    public int getByteLength() {
        return symbolLength * type.bitsPerSymbol / 8;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EncodingOption && ((EncodingOption) other).type == type
                && ((EncodingOption) other).symbolLength == symbolLength;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + symbolLength;
    }
}
