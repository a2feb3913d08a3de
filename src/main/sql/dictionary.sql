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

-- GRE words of level L1 (GREListActivity, utility/WordData): catgry 0 verb, 1 noun, 2 adjective.
insert into words (word, meaning, eng_meaning, catgry) values
  ('abate', 'ઓછું થવું', 'to become less intense', '0'),
  ('aberrant', 'અસામાન્ય', 'departing from the usual course', '2'),
  ('abeyance', 'મોકૂફી', 'a state of temporary suspension', '1'),
  ('abscond', 'છૂપી રીતે ભાગી જવું', 'to leave secretly to avoid arrest', '0'),
  ('abstemious', 'સંયમી', 'sparing in eating and drinking', '2'),
  ('admonish', 'ઠપકો આપવો', 'to warn or scold mildly', '0'),
  ('adulterate', 'ભેળસેળ કરવી', 'to make impure by adding something inferior', '0'),
  ('aesthetic', 'સૌંદર્યલક્ષી', 'concerned with beauty', '2'),
  ('aggregate', 'કુલ સરવાળો', 'a whole formed by combining parts', '1'),
  ('alacrity', 'તત્પરતા', 'cheerful readiness', '1'),
  ('alleviate', 'હળવું કરવું', 'to make less severe', '0'),
  ('amalgamate', 'એકરૂપ કરવું', 'to combine into one', '0'),
  ('ambiguous', 'દ્વિઅર્થી', 'open to more than one meaning', '2'),
  ('ambivalence', 'દ્વિધા', 'mixed feelings about something', '1'),
  ('ameliorate', 'સુધારવું', 'to make better', '0'),
  ('anachronism', 'કાલદોષ', 'something out of its proper time', '1'),
  ('analogous', 'અનુરૂપ', 'similar in some respects', '2'),
  ('anarchy', 'અરાજકતા', 'absence of government and order', '1'),
  ('anomalous', 'અસાધારણ', 'deviating from what is normal', '2'),
  ('antipathy', 'અણગમો', 'a strong dislike', '1'),
  ('apathy', 'ઉદાસીનતા', 'lack of interest or feeling', '1'),
  ('appease', 'શાંત પાડવું', 'to calm by giving what is wanted', '0'),
  ('arbitrary', 'મનસ્વી', 'based on chance or whim', '2'),
  ('arcane', 'ગૂઢ', 'known to only a few', '2'),
  ('arduous', 'કઠિન', 'needing great effort', '2'),
  ('artless', 'નિષ્કપટ', 'without guile; natural', '2'),
  ('ascetic', 'વૈરાગી', 'practising strict self-denial', '2'),
  ('assiduous', 'ખંતીલું', 'showing great care and effort', '2'),
  ('assuage', 'શમાવવું', 'to make a feeling less intense', '0'),
  ('attenuate', 'ક્ષીણ કરવું', 'to make weaker or thinner', '0'),
  ('audacious', 'સાહસિક', 'willing to take bold risks', '2'),
  ('austere', 'કડક', 'severe or strict; plain', '2'),
  ('autonomous', 'સ્વાયત્ત', 'self-governing', '2'),
  ('aver', 'ભારપૂર્વક કહેવું', 'to state as a fact', '0'),
  ('banal', 'ઘસાઈ ગયેલું', 'lacking originality', '2'),
  ('belie', 'ખોટું ઠેરવવું', 'to give a false impression of', '0'),
  ('beneficent', 'પરોપકારી', 'doing good', '2'),
  ('bolster', 'ટેકો આપવો', 'to support or strengthen', '0'),
  ('bombastic', 'આડંબરી', 'high-sounding but with little meaning', '2'),
  ('boorish', 'અસભ્ય', 'rough and bad-mannered', '2'),
  ('burgeon', 'ઝડપથી વધવું', 'to grow or increase rapidly', '0'),
  ('burnish', 'ચમકાવવું', 'to polish by rubbing', '0'),
  ('buttress', 'આધારસ્તંભ', 'a support built against a wall', '1'),
  ('cacophonous', 'કર્કશ', 'harsh-sounding', '2'),
  ('capricious', 'તરંગી', 'given to sudden changes of mood', '2'),
  ('castigation', 'સખત ઠપકો', 'severe criticism', '1'),
  ('catalyst', 'ઉદ્દીપક', 'something that causes change', '1'),
  ('caustic', 'દાહક', 'bitterly sarcastic; able to burn', '2'),
  ('chicanery', 'છળકપટ', 'trickery to achieve a purpose', '1'),
  ('coagulate', 'જામી જવું', 'to change to a thickened mass', '0');
insert into quotes (quote, author) values
  ('Knowledge is power.', 'Francis Bacon'),
  ('Learning never exhausts the mind.', 'Leonardo da Vinci'),
  ('The roots of education are bitter, but the fruit is sweet.', 'Aristotle'),
  ('Where the mind is without fear and the head is held high.', 'Rabindranath Tagore'),
  ('An ounce of practice is worth more than tons of preaching.', 'Mahatma Gandhi');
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
