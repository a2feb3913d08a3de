package model;

import java.util.List;

/**
 * A numbered sense (types 15-18): its definition as text, its examples ("::" between them) as
 * detail, with its synonyms and antonyms.
 */
public final class ExampleItem extends TextItem {
    private final int number;
    private final List<String> synonyms;
    private final List<String> antonyms;

    public ExampleItem(int type, int number, String text, String examples, List<String> synonyms,
            List<String> antonyms) {
        // The type picks one of the view types 15-18. The examples go to the detail line and are
        // split on "::" to list them.
        super(type, text, examples);
        this.number = number;
        this.synonyms = synonyms;
        this.antonyms = antonyms;
    }

    public int getNumber() {
        return number;
    }

    public List<String> getSynonyms() {
        return synonyms;
    }

    public List<String> getAntonyms() {
        return antonyms;
    }
}
