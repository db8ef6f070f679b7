// Stand-in for the Bukkit API (no server is served here); not part of the plugin.
package org.bukkit.block.data.type;

import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.block.data.BlockData;

public class NoteBlock extends BlockData {
    private Note note = Note.sharp(0, Note.Tone.F);

    public NoteBlock() {
        super(Material.NOTE_BLOCK);
    }

    public Note getNote() { return note; }
    public void setNote(Note note) { this.note = note; }

    @Override
    protected String properties() {
        return "note=" + note.getId();
    }
}
