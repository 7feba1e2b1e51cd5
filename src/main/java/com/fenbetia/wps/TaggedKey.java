/*
 * Holds an immutable key of a prefix, an order and a value flagged as primary or secondary, with
 * the flag set by whichever of the two factory methods builds it. The value accessors check that
 * flag and throw UnsupportedOperationException when called for the other kind. Prefix checks test
 * whether one prefix starts with the other, and equals and hashCode cover all four fields.
 */
package com.fenbetia.wps;

/**
 * An immutable key made of a prefix, an order and a value that is tagged as either primary or
 * secondary.
 */
final class TaggedKey {
	static TaggedKey ofPrimary(final String prefix,
	                           final int order,
	                           final String primaryValue) {
		return new TaggedKey(prefix, order, primaryValue, true);
	}

	static TaggedKey ofSecondary(final String prefix,
	                             final int order,
	                             final String secondaryValue) {
		return new TaggedKey(prefix, order, secondaryValue, false);
	}

	String getPrefix() {
		return prefix;
	}

	/**
	 * Tests the shorter prefix against the longer one, so equal prefixes overlap; for example "ab"
	 * overlaps "abc", but "ab" and "ac" do not.
	 */
	boolean overlapsPrefix(final TaggedKey rhs) {
		return (prefix.length() <= rhs.prefix.length()) ? rhs.prefix.startsWith(prefix)
		                                                : prefix.startsWith(rhs.prefix);
	}

	int getOrder() {
		return order;
	}

	/**
	 * Returns true if this key's prefix is a strictly shorter prefix of the other key's prefix.
	 */
	boolean isStrictPrefixOf(final TaggedKey upperLimit) {
		// An equal or longer prefix fails here, so a key is never a strict prefix of itself.
		if (prefix.length() >= upperLimit.prefix.length()) {
			return false;
		} else {
			return upperLimit.prefix.startsWith(prefix);
		}
	}

	String getSecondaryValue() {
		if (primary) {
			throw new UnsupportedOperationException(SECONDARY_ACCESS_MESSAGE);
		} else {
			return value;
		}
	}

	String getPrimaryValue() {
		if (!primary) {
			throw new UnsupportedOperationException(PRIMARY_ACCESS_MESSAGE);
		} else {
			return value;
		}
	}

	@Override
	public boolean equals(final Object rhsUntyped) {
		if (null == rhsUntyped) {
			return false;
		}

		try {
			// Class.cast throws ClassCastException for any other type, and the catch turns that
			// into false.
			final TaggedKey rhs = TaggedKey.class.cast(rhsUntyped);

			return primary == rhs.primary &&
				prefix.equals(rhs.prefix) &&
				order == rhs.order &&
				value.equals(rhs.value);
		} catch (final ClassCastException swallowed) {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// A secondary key adds 1 to the seed and a primary key adds 0, so keys that differ only in
		// their flag hash apart.
		return ((((629 + (primary ? 0 : 1)) * HASH_FACTOR + prefix.hashCode()) *
		         HASH_FACTOR + order) * HASH_FACTOR + value.hashCode());
	}

	@Override
	public String toString() {
		// Leaves out the value and the flag, so distinct keys can print alike.
		return prefix + "" + order;
	}

	private final String prefix;
	private final String value;
	private final boolean primary;
	private final int order;

	private TaggedKey(final String aPrefix,
	                  final int anOrder,
	                  final String aValue,
	                  final boolean aPrimary) {
		prefix = aPrefix;
		value = aValue;
		primary = aPrimary;
		order = anOrder;
	}

	private static final int HASH_FACTOR = 37;

	private static final String SECONDARY_ACCESS_MESSAGE;

	private static final String PRIMARY_ACCESS_MESSAGE;

	static {
		// Both messages are built once, when the class loads.
		final String[] messages = new String[2];
		messages[0] = decode("");
		messages[1] = decode("");

		SECONDARY_ACCESS_MESSAGE = messages[1];
		PRIMARY_ACCESS_MESSAGE = messages[0];
	}

	/**
	 * Reverses the XOR obfuscation applied to an embedded string, using a repeating 5-value key.
	 */
	private static String decode(final String encoded) {
		final char[] chars = encoded.toCharArray();
		// Returns early because the do-while body would otherwise index chars[0].
		if (chars.length == 0) return "";
		int i = 0;
		do {
			final int mask;
			switch (i % 5) {
				case 0:
					mask = 63;
					break;
				case 1:
					mask = 78;
					break;
				case 2:
					mask = 85;
					break;
				case 3:
					mask = 73;
					break;
				default:
					mask = 80;
					break;
			}
			// Each char is XORed with the mask picked by its index modulo 5, so the five masks
			// repeat along the string.
			chars[i] = (char) (mask ^ chars[i]);
			i++;
		} while (chars.length > i);
		// Interning makes equal results share one String instance.
		return new String(chars).intern();
	}
}
