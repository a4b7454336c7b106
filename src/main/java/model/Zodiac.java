/*
 * The twelve zodiac signs in fixed order; constant names double as lookup keys.
 */
package model;

public enum Zodiac {
	Aries, Taurus, Gemini, Cancer, Leo, Virgo, Libra, Scorpio, Sagittarius, Capricorn, Aquarius, Pisces
}
