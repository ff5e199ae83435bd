/*
 * Compares strings with String.compareTo, in natural order when ascending is true and reversed
 * otherwise; XorCodec.toSortedMap uses it to order map keys.
 */
package com.jalrelor.turtlenew.util;

import java.util.Comparator;

class StringOrderComparator implements Comparator<String> {
  final boolean ascending;

  StringOrderComparator(boolean ascending) {
    this.ascending = ascending;
  }

  @Override
  public int compare(String o1, String o2) {
    return compareStrings(o1, o2);
  }

  public int compareStrings(String first, String second) {
    if (ascending) {
      return first.compareTo(second);
    } else {
      // Reverses the order by swapping the operands, so "a" against "b" gives a negative result
      // ascending and a positive one descending.
      return second.compareTo(first);
    }
  }
}
