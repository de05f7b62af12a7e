package unnamed;

/**
 * One dictionary row: the Korean word and its Vietnamese meaning as simple HTML. An entry that is
 * not in the dictionary has id 0 and an empty meaning.
 */
public final class DictionaryEntry {

	public final String word;
	public final int id;
	public final String meaning;

	// The dictionary has no word classes, so type is not kept.
	public DictionaryEntry(final String word, final int id, final String meaning, final int type) {
		this.word = word;
		this.id = id;
		this.meaning = meaning;
	}
}
