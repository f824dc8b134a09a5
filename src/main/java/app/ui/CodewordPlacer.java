/*
 * Lays the bits of a codeword string onto a width × height grid of modules stored row-major in one
 * byte per cell: -1 while unset, 0 for light, 1 for dark. placeCodewords walks the grid in
 * alternating up-right and down-left diagonal sweeps. Each codeword index goes either to an 8-cell
 * block through placeBlock or, at certain start positions chosen by the grid size, to one of four
 * fixed corner shapes. All of these route through placeBit, which reads one bit of one character
 * and wraps negative coordinates. placeBit takes (row, col), while setModule, isFilled and isDark
 * take (x, y), that is (col, row).
 */
package app.ui;

import java.util.Arrays;

public class CodewordPlacer {
    public final CharSequence codewords;
    public final int width;
    public final int height;
    public final byte[] modules;

    public CodewordPlacer(CharSequence codewords, int width, int height) {
        this.codewords = codewords;
        this.width = width;
        this.height = height;
        this.modules = new byte[width * height];
        // Starting every cell at -1 lets isFilled tell never-placed cells apart from light cells,
        // which placeCodewords relies on to skip cells already written.
        Arrays.fill(modules, (byte) -1);
    }

    /**
     * True for both light (0) and dark (1); only the initial -1 counts as empty.
     */
    public final boolean isFilled(int x, int y) {
        return this.modules[y * this.width + x] >= 0;
    }

    /**
     * Splits one codeword over three cells at the left end of the bottom row (bits 1 to 3) and
     * five cells in the right column (bits 4 to 8); the parameter is the codeword index.
     */
    public final void placeCorner1(int table) {
        this.placeBit(this.height - 1, 0, table, 1);
        this.placeBit(this.height - 1, 1, table, 2);
        this.placeBit(this.height - 1, 2, table, 3);
        this.placeBit(0, this.width - 2, table, 4);
        this.placeBit(0, this.width - 1, table, 5);
        this.placeBit(1, this.width - 1, table, 6);
        this.placeBit(2, this.width - 1, table, 7);
        this.placeBit(3, this.width - 1, table, 8);
    }

    /**
     * Bits 1 to 3 go down the last three rows of column 0, and bits 4 to 8 fill the top row's last
     * four cells plus the cell below the top-right one.
     */
    public final void placeCorner2(int table) {
        this.placeBit(this.height - 3, 0, table, 1);
        this.placeBit(this.height - 2, 0, table, 2);
        this.placeBit(this.height - 1, 0, table, 3);
        this.placeBit(0, this.width - 4, table, 4);
        this.placeBit(0, this.width - 3, table, 5);
        this.placeBit(0, this.width - 2, table, 6);
        this.placeBit(0, this.width - 1, table, 7);
        this.placeBit(1, this.width - 1, table, 8);
    }

    /**
     * Same left-column cells as placeCorner2, but bits 4 to 8 use the top-right layout of
     * placeCorner1.
     */
    public final void placeCorner3(int table) {
        this.placeBit(this.height - 3, 0, table, 1);
        this.placeBit(this.height - 2, 0, table, 2);
        this.placeBit(this.height - 1, 0, table, 3);
        this.placeBit(0, this.width - 2, table, 4);
        this.placeBit(0, this.width - 1, table, 5);
        this.placeBit(1, this.width - 1, table, 6);
        this.placeBit(2, this.width - 1, table, 7);
        this.placeBit(3, this.width - 1, table, 8);
    }

    /**
     * Bits 1 and 2 take the bottom-left and bottom-right cells, and the other six form a 2 × 3
     * block in the top-right corner.
     */
    public final void placeCorner4(int table) {
        this.placeBit(this.height - 1, 0, table, 1);
        this.placeBit(this.height - 1, this.width - 1, table, 2);
        this.placeBit(0, this.width - 3, table, 3);
        this.placeBit(0, this.width - 2, table, 4);
        this.placeBit(0, this.width - 1, table, 5);
        this.placeBit(1, this.width - 3, table, 6);
        this.placeBit(1, this.width - 2, table, 7);
        this.placeBit(1, this.width - 1, table, 8);
    }

    /**
     * Returns the live array, so writes through it change what isFilled and isDark report.
     */
    public final byte[] getModules() {
        return this.modules;
    }

    /**
     * False for both light and unset cells.
     */
    public final boolean isDark(int x, int y) {
        return this.modules[y * this.width + x] == 1;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    /**
     * Bit 1 selects mask 1 << 7 (the highest bit of the low byte) and bit 8 selects 1 << 0,
     * because the subtraction binds tighter than the shift; only the character's low 8 bits are
     * ever tested.
     */
    public final void placeBit(int row, int col, int codewordOffset, int bit) {
        // positions outside the symbol wrap around to the opposite edge
        if (row < 0) {
            row += this.height;
            // Example with height 10: (10 + 4) % 8 = 6, so row -1 becomes 9 and the column moves 2
            // left, which can make it negative and trigger the next branch too.
            col += 4 - (this.height + 4) % 8;
        }
        if (col < 0) {
            col += this.width;
            // Example with width 12: (12 + 4) % 8 = 0, so column -1 becomes 11 and the row moves 4
            // down.
            row += 4 - (this.width + 4) % 8;
        }
        // Overwrites any earlier value, and there is no bounds check after wrapping; charAt throws
        // if the index passes the end of codewords.
        this.setModule(col, row, (this.codewords.charAt(codewordOffset) & 1 << 8 - bit) != 0);
    }

    /**
     * Codeword indexes are handed out in strictly increasing order, one per corner shape or block
     * placed, so codewords needs at least that many characters.
     */
    public final void placeCodewords() {
        int codewordIndex = 0;
        int row = 4;
        int column = 0;
        // sweep diagonally up-right, then down-left, until the whole matrix is covered
        while (true) {
            int nextColumn;
            int nextRow;
            // Corner shapes are checked before each pair of sweeps, so each takes the next index
            // ahead of the blocks of that sweep.
            if (row == this.height && column == 0)
                this.placeCorner1(codewordIndex++);
            if (row == this.height - 2 && column == 0 && this.width % 4 != 0)
                this.placeCorner2(codewordIndex++);
            if (row == this.height - 2 && column == 0 && this.width % 8 == 4)
                this.placeCorner3(codewordIndex++);
            if (row == this.height + 4 && column == 2 && this.width % 8 == 0)
                this.placeCorner4(codewordIndex++);
            // Starting positions outside the grid are stepped over without placing anything, so a
            // sweep can begin off the top or left edge.
            do {
                if (row < this.height && column >= 0 && !this.isFilled(column, row))
                    this.placeBlock(row, column, codewordIndex++);
                nextRow = row - 2;
                nextColumn = column + 2;
                if (nextRow < 0 || nextColumn >= this.width)
                    break;
                row = nextRow;
                column = nextColumn;
            } while (true);
            // Example from row 4, column 0: blocks go at (4,0), (2,2), (0,4), the sweep stops at
            // nextRow -2, and the down-left sweep starts at (-1,7).
            row = nextRow + 1;
            column = nextColumn + 3;
            do {
                if (row >= 0 && column < this.width && !this.isFilled(column, row))
                    this.placeBlock(row, column, codewordIndex++);
                nextRow = row + 2;
                nextColumn = column - 2;
                if (nextRow >= this.height || nextColumn < 0)
                    break;
                row = nextRow;
                column = nextColumn;
            } while (true);
            // Example: a down-left sweep that ends with next position (height+1, 0) starts the
            // next up-right sweep at (height+4, 1).
            row = nextRow + 3;
            column = nextColumn + 1;
            // The walk stops once a start point lies past both the bottom and right edges.
            if (row >= this.height && column >= this.width) {
                if (this.isFilled(this.width - 1, this.height - 1))
                    return;
                // If the bottom-right cell was never reached, only it and its diagonal neighbour
                // are set dark; the other two cells of that 2 × 2 corner keep whatever value they
                // already hold.
                this.setModule(this.width - 1, this.height - 1, true);
                this.setModule(this.width - 2, this.height - 2, true);
                return;
            }
        }
    }

    public final void setModule(int x, int y, boolean bit) {
        this.modules[y * this.width + x] = (byte) (bit ? 1 : 0);
    }

    /**
     * Places the eight cells of a block whose bottom-right cell is (row, column). The top row has
     * two cells and the two rows below have three each, so bit 1 lands at (row-2, column-2) and
     * bit 8 at (row, column). Negative cells wrap through placeBit.
     */
    public final void placeBlock(int row, int column, int codewordOffset) {
        int r = row - 2;
        int c = column - 2;
        this.placeBit(r, c, codewordOffset, 1);
        this.placeBit(r, c + 1, codewordOffset, 2);
        ++r;
        this.placeBit(r, c, codewordOffset, 3);
        this.placeBit(r, c + 1, codewordOffset, 4);
        this.placeBit(r, column, codewordOffset, 5);
        ++r;
        this.placeBit(r, c, codewordOffset, 6);
        this.placeBit(r, c + 1, codewordOffset, 7);
        this.placeBit(r, column, codewordOffset, 8);
    }
}
