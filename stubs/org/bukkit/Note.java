// Stand-in for the Bukkit API (no server is served here); not part of the plugin.
package org.bukkit;

/** One of the 25 note block notes, id 0 (F#0) to 24 (F#2). */
public class Note {
    /** Semitones above F# of each tone's natural, in the order G A B C D E F. */
    public enum Tone {
        G(1), A(3), B(5), C(6), D(8), E(10), F(11);

        private final int offset;

        Tone(int offset) {
            this.offset = offset;
        }
    }

    private final int id;

    private Note(int octave, Tone tone, boolean sharp) {
        id = octave * 12 + (tone.offset + (sharp ? 1 : 0)) % 12;
    }

    public static Note natural(int octave, Tone tone) {
        return new Note(octave, tone, false);
    }

    public static Note sharp(int octave, Tone tone) {
        return new Note(octave, tone, true);
    }

    public int getId() {
        return id;
    }
}
