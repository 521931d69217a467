/*
 * Seeds the repository once with built-in English–Indonesian word quizzes, one quiz per category.
 * generateDefaultData checks a preference flag first. For each category it takes the matching
 * newline-separated block of "English - Indonesian" lines, checks and splits them into trimmed
 * pairs, and saves them under that category name. It sets the flag only after the loop finishes.
 * The category and words lists are paired by position, and both collaborators come from Koin,
 * which must be started before the first call.
 */
package com.mobile.kalatist.utils

import com.mobile.kalatist.data.AppPrefSource
import com.mobile.kalatist.data.Repository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object DefaultDataGenerator : KoinComponent {
    /**
     * Resolved lazily by Koin on first access, so the lookup happens inside generateDefaultData
     * rather than when the object is first loaded.
     */
    private val appPrefSource: AppPrefSource by inject()
    private val repository: Repository by inject()
    /**
     * Category names in the same order as the blocks in words: index i here names block i there,
     * so an entry added to one list needs its partner at the same position in the other.
     */
    private val category = listOf(
        "Color",
        "Body Part",
        "Transportation",
        "Clothing",
        "Profession",
        "Shape",
        "Family",
        "Number",
        "Animal",
        "House"
    )
    /**
     * Each entry is one category's vocabulary. Its lines are joined by \n, and each line is an
     * English word, the separator " - " with spaces, then its Indonesian translation.
     */
    private val words = listOf(
        "Red - Merah\n" + "Blue - Biru\n" + "Green - Hijau\n" + "Yellow - Kuning\n" + "Orange - Jingga\n" + "Purple - Ungu\n" + "Pink - Merah Muda\n" + "Brown - Coklat\n" + "Black - Hitam\n" + "White - Putih\n" + "Gray - Abu-abu\n" + "Silver - Perak\n" + "Gold - Emas\n" + "Olive - Zaitun",
        "Head - Kepala\n" + "Hair - Rambut\n" + "Face - Wajah\n" + "Eye - Mata\n" + "Nose - Hidung\n" + "Ear - Telinga\n" + "Mouth - Mulut\n" + "Lips - Bibir\n" + "Teeth - Gigi\n" + "Tongue - Lidah\n" + "Neck - Leher\n" + "Shoulder - Bahu\n" + "Arm - Lengan\n" + "Elbow - Siku\n" + "Hand - Tangan\n" + "Finger - Jari\n" + "Chest - Dada\n" + "Stomach - Perut\n" + "Back - Punggung\n" + "Leg - Kaki\n" + "Knee - Lutut\n" + "Foot - Kaki\n" + "Toe - Jari Kaki\n" + "Skin - Kulit\n" + "Bone - Tulang\n" + "Heart - Jantung\n" + "Lungs - Paru-paru\n" + "Kidney - Ginjal\n" + "Brain - Otak",
        "Car - Mobil\n" + "Bicycle - Sepeda\n" + "Motorcycle - Sepeda Motor\n" + "Bus - Bis\n" + "Train - Kereta Api\n" + "Ship - Kapal\n" + "Boat - Perahu\n" + "Airplane - Pesawat Terbang\n" + "Helicopter - Helikopter\n" + "Truck - Truk",
        "Shirt - Kemeja\n" + "T-shirt - Kaos\n" + "Pants - Celana\n" + "Shorts - Celana Pendek\n" + "Dress - Gaun\n" + "Skirt - Rok\n" + "Blouse - Blus\n" + "Jacket - Jaket\n" + "Coat - Mantel\n" + "Socks - Kaos Kaki\n" + "Shoes - Sepatu\n" + "Boots - Sepatu Boot\n" + "Hat - Topi\n" + "Gloves - Sarung Tangan\n" + "Scarf - Syal\n" + "Belt - Sabuk\n" + "Underwear - Pakaian Dalam\n" + "Pajamas - Piyama\n" + "Tie - Dasi\n" + "Suit - Jas\n" + "Sandals - Sendal",
        "Doctor - Dokter\n" + "Teacher - Guru\n" + "Engineer - Insinyur\n" + "Nurse - Perawat\n" + "Lawyer - Pengacara\n" + "Police Officer - Polisi\n" + "Firefighter - Petugas Pemadam Kebakaran\n" + "Accountant - Akuntan\n" + "Chef - Koki\n" + "Architect - Arsitek\n" + "Artist - Seniman\n" + "Scientist - Ilmuwan\n" + "Writer - Penulis\n" + "Musician - Musisi\n" + "Actor - Aktor\n" + "Pilot - Pilot\n" + "Dentist - Dokter Gigi\n" + "Pharmacist - Apoteker\n" + "Mechanic - Montir\n" + "Electrician - Tukang Listrik\n" + "Farmer - Petani\n" + "Librarian - Pustakawan\n" + "Salesperson - Sales\n" + "Carpenter - Tukang Kayu\n" + "Photographer - Fotografer",
        "Square - Persegi\n" + "Circle - Lingkaran\n" + "Triangle - Segitiga\n" + "Rectangle - Persegi Panjang\n" + "Sphere - Bola\n" + "Cube - Kubus\n" + "Cylinder - Tabung\n" + "Cone - Kerucut\n" + "Pyramid - Piramida\n" + "Star - Bintang\n" + "Heart - Hati\n" + "Diamond - Berlian\n" + "Crescent - Sabit\n" + "Hexagon - Segi enam",
        "Mother - Ibu\n" + "Father - Ayah\n" + "Parents - Orang Tua\n" + "Daughter - Putri\n" + "Son - Putra\n" + "Child - Anak\n" + "Sister - Saudara Perempuan\n" + "Brother - Saudara Laki-laki\n" + "Sibling - Saudara Kandung\n" + "Grandmother - Nenek\n" + "Grandfather - Kakek\n" + "Grandparents - Nenek Moyang\n" + "Aunt - Bibi\n" + "Uncle - Paman\n" + "Cousin - Sepupu\n" + "Niece - Keponakan Perempuan\n" + "Nephew - Keponakan Laki-laki\n" + "Wife - Istri\n" + "Husband - Suami\n" + "Spouse - Pasangan Hidup\n" + "In-Laws - Keluarga Mertua\n" + "Children - Anak-anak",
        "Zero - Nol\n" + "One - Satu\n" + "Two - Dua\n" + "Three - Tiga\n" + "Four - Empat\n" + "Five - Lima\n" + "Six - Enam\n" + "Seven - Tujuh\n" + "Eight - Delapan\n" + "Nine - Sembilan\n" + "Ten - Sepuluh\n" + "Eleven - Sebelas\n" + "Twelve - Dua Belas\n" + "Thirteen - Tiga Belas\n" + "Fourteen - Empat Belas\n" + "Fifteen - Lima Belas\n" + "Sixteen - Enam Belas\n" + "Seventeen - Tujuh Belas\n" + "Eighteen - Delapan Belas\n" + "Nineteen - Sembilan Belas\n" + "Twenty - Dua Puluh",
        "Cat - Kucing\n" + "Dog - Anjing\n" + "Elephant - Gajah\n" + "Lion - Singa\n" + "Tiger - Harimau\n" + "Giraffe - Jerapah\n" + "Monkey - Monyet\n" + "Snake - Ular\n" + "Rabbit - Kelinci\n" + "Horse - Kuda\n" + "Cow - Sapi\n" + "Sheep - Domba\n" + "Pig - Babi\n" + "Bird - Burung\n" + "Fish - Ikan\n" + "Dolphin - Lumba-lumba\n" + "Kangaroo - Kanguru\n" + "Turtle - Kura-kura\n" + "Crocodile - Buaya\n" + "Bear - Beruang\n" + "Fox - Rubah\n" + "Owl - Burung Hantu\n" + "Butterfly - Kupu-kupu",
        "Table - Meja\n" + "Chair - Kursi\n" + "Bed - Tempat Tidur\n" + "Lamp - Lampu\n" + "Television - Televisi\n" + "Refrigerator - Kulkas\n" + "Stove - Kompor\n" + "Microwave - Microwave\n" + "Kitchen - Dapur\n" + "Bathroom - Kamar Mandi\n" + "Toilet - Toilet\n" + "Sink - Washtafel\n" + "Mirror - Cermin\n" + "Window - Jendela\n" + "Door - Pintu\n" + "Closet - Lemari\n" + "Shelf - Rak\n" + "Clock - Jam Dinding\n" + "Picture - Gambar\n" + "Carpet - Karpet\n" + "Curtains - Tirai\n" + "Book - Buku\n" + "Computer - Komputer\n" + "Phone - Telepon\n" + "Plate - Piring\n" + "Glass - Gelas\n" + "Spoon - Sendok\n" + "Fork - Garpu\n" + "Knife - Pisau\n" + "Pot - Panci\n" + "Pan - Wajan\n" + "Fridge - Kulkas\n" + "Couch - Sofa\n" + "Oven - Oven\n" + "Dishes - Piring-piring\n" + "Rug - Permadani\n" + "Vase - Vas\n" + "Radio - Radio\n" + "Mixer - Mixer\n" + "Toaster - Pemanggang Roti\n" + "Wardrobe - Lemari Pakaian\n" + "Broom - Sapu\n" + "Tablecloth - Taplak Meja\n" + "Tissue - Tisu\n" + "Basket - Keranjang\n" + "Pillow - Bantal\n" + "Blanket - Selimut\n" + "Chair cushion - Bantalan Kursi",
    )

    fun generateDefaultData() {
        // Skips all work once the preference flag reports that default data exists, so later calls
        // do not save the quizzes again.
        if (appPrefSource.isHasDefaultData()) return
        category.forEachIndexed { index, categoryName ->
            val items = words[index]
            // This local shadows the field, so inside the loop words means the lines of the
            // current block, e.g. ["Red - Merah", "Blue - Biru", ...].
            val words = items.split("\n")
            // Every line must split into exactly two parts on " - ". "T-shirt - Kaos" gives
            // ["T-shirt", "Kaos"] because hyphens without spaces are not separators, while a line
            // with no separator or with two of them fails the check.
            val isNewQuizFormat = words.all {
                val item = it.split(" - ")
                item.size == 2
            }
            // Throwing here leaves earlier categories in this loop already saved and the flag
            // unset, so the next call starts over from the first category.
            if (!isNewQuizFormat) throw Exception("Not Valid")
            val result = words.map {
                val item = it.split(" - ")
                // Trimming removes stray spaces around each half, giving pairs like ("Red",
                // "Merah").
                Pair(item[0].trim(), item[1].trim())
            }
            // One quiz per category, named by the category string and holding that block's pairs
            // in their listed order.
            repository.saveNewQuiz(categoryName, result)
        }
        // Set only after every category is saved, so a run that throws never marks the data as
        // present.
        appPrefSource.setHasDefaultData()
    }
}
