/*
 * Identifies a cell tower by four integer codes and gives them one total order; equality and
 * hashing both follow it, so cells can be sorted and used as hash keys.
 */
package com.fenbetia;

import java.util.Comparator;

/**
 * The identity of a cell tower: country, network, area and cell codes.
 */
public final class Cell {
  public static final Comparator<Cell> CELL_COMPARATOR = new Comparator<Cell>() {
    public int compare(Cell a, Cell b) {
      int cmp = a.mcc != b.mcc ? Integer.compare(a.mcc, b.mcc) : Integer.compare(a.mnc, b.mnc);
      // Example: (1,2,3,4) against (1,2,5,0) ties on mcc and mnc, so lac decides and 3 < 5 gives a
      // negative result.
      if (cmp == 0) cmp = a.lac != b.lac ? Integer.compare(a.lac, b.lac) : Integer.compare(a.cid, b.cid);
      return cmp;
    }
  };

  private final int mcc, mnc, lac, cid;

  public Cell(int mcc, int mnc, int lac, int cid) {
    this.mcc = mcc;
    this.mnc = mnc;
    this.lac = lac;
    this.cid = cid;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Cell && CELL_COMPARATOR.compare(this, (Cell) o) == 0;
  }

  @Override
  public int hashCode() {
    return ((mcc * 31 + mnc) * 31 + lac) * 31 + cid;
  }
}
