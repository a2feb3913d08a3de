-- The dictionary shipped with the app. The build turns this file into a SQLite database and
-- packs it, zipped, as the asset "font" (tools/android-res.sh); CopyAssetDbRunnable unpacks it.
-- words.meaning is the Gujarati meaning, eng_meaning the English one; catgry is a category index.
create table words (
  _id integer primary key autoincrement,
  word text not null,
  meaning text,
  eng_meaning text,
  catgry text,
  add_update integer not null default 0,
  -- the word page: part of speech, pronunciation, examples ("::" between them), synonyms and
  -- antonyms (comma separated), derived words (noun|verb|adjective|adverb, each comma separated)
  pos text,
  pronunciation text,
  examples text,
  synonyms text,
  antonyms text,
  derived text
);
create index idx_words_word on words(word);

create table quotes (
  _id integer primary key autoincrement,
  quote text not null,
  author text,
  bookmark integer not null default 0
);

insert into words (word, meaning, eng_meaning, catgry) values
  ('abandon', 'ત્યજી દેવું', 'to leave behind for good', '0'),
  ('accept', 'સ્વીકારવું', 'to agree to take or receive', '0'),
  ('begin', 'શરૂ કરવું', 'to start', '0'),
  ('call', 'બોલાવવું', 'to ask someone to come', '0'),
  ('come', 'આવવું', 'to move towards', '0'),
  ('eat', 'ખાવું', 'to take food into the mouth', '0'),
  ('go', 'જવું', 'to move away', '0'),
  ('learn', 'શીખવું', 'to gain knowledge or skill', '0'),
  ('read', 'વાંચવું', 'to look at and understand written words', '0'),
  ('run', 'દોડવું', 'to move fast on foot', '0'),
  ('speak', 'બોલવું', 'to say words', '0'),
  ('write', 'લખવું', 'to put words on paper', '0'),
  ('ability', 'ક્ષમતા', 'the power to do something', '1'),
  ('answer', 'જવાબ', 'a reply to a question', '1'),
  ('book', 'પુસ્તક', 'printed pages bound together', '1'),
  ('courage', 'હિંમત', 'the strength to face danger', '1'),
  ('dictionary', 'શબ્દકોશ', 'a book of words and their meanings', '1'),
  ('friend', 'મિત્ર', 'a person you like and trust', '1'),
  ('house', 'ઘર', 'a building where people live', '1'),
  ('knowledge', 'જ્ઞાન', 'what a person knows', '1'),
  ('mother', 'માતા', 'a female parent', '1'),
  ('river', 'નદી', 'a large natural stream of water', '1'),
  ('school', 'શાળા', 'a place where children learn', '1'),
  ('teacher', 'શિક્ષક', 'a person who teaches', '1'),
  ('water', 'પાણી', 'the clear liquid that falls as rain', '1'),
  ('word', 'શબ્દ', 'a unit of language', '1'),
  ('beautiful', 'સુંદર', 'pleasing to look at', '2'),
  ('brave', 'બહાદુર', 'ready to face danger', '2'),
  ('clean', 'સ્વચ્છ', 'free from dirt', '2'),
  ('happy', 'ખુશ', 'feeling pleasure', '2');

insert into words (word, meaning, eng_meaning) values
  ('glad', 'પ્રસન્ન', 'pleased and happy'),
  ('cheerful', 'આનંદી', 'noticeably happy'),
  ('sad', 'ઉદાસ', 'feeling sorrow'),
  ('start', 'શરૂઆત કરવી', 'to begin'),
  ('finish', 'પૂરું કરવું', 'to bring to an end'),
  ('study', 'અભ્યાસ કરવો', 'to learn about a subject');

update words set pos = 'adjective', pronunciation = '/ˈhæp.i/',
  examples = 'She was happy to see her friend.::The children are happy at school.',
  synonyms = 'glad,cheerful,joyful,merry,pleased,content,delighted', antonyms = 'sad,unhappy',
  derived = 'happiness|||happily' where word = 'happy';
update words set pos = 'noun', pronunciation = '/ˈwɔː.tər/',
  examples = 'Drink a glass of water.::The river water is clean.', synonyms = 'liquid',
  derived = '|water|watery|' where word = 'water';
update words set pos = 'verb', pronunciation = '/bɪˈɡɪn/', examples = 'Let us begin the lesson.',
  synonyms = 'start,commence', antonyms = 'finish,end', derived = 'beginning,beginner|||' where word = 'begin';
update words set pos = 'adjective', pronunciation = '/breɪv/', examples = 'The brave soldier saved the child.',
  synonyms = 'courageous,bold', antonyms = 'afraid', derived = 'bravery|||bravely' where word = 'brave';
update words set pos = 'verb', pronunciation = '/lɜːn/', examples = 'We learn English at school.::She learns fast.',
  synonyms = 'study,read', derived = 'learner,learning|||' where word = 'learn';
