/*
 * Defines a primed-TNT subclass whose overridden hook m_32103_ plays the generic explode sound and
 * then sends one randomly chosen line of text through the server, without changing any blocks. The
 * constructor makes the same two start-up calls as the other primed TNT in this package. The hook
 * rebuilds its 57-entry text table each time it runs and shares no state between calls.
 */
package net.obmero.supertnt.primedtnt;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedFactTntEntity extends PrimedTnt {
    public LivingEntity owner;

    /**
     * Hands the type and level to PrimedTnt, then passes (0.0, 0.2, 0.0) to m_20334_ and 80 to
     * m_32085_. These are the same values PrimedEverythingTntEntity uses, so change both together
     * if the two should keep starting alike.
     */
    public PrimedFactTntEntity(EntityType<PrimedFactTntEntity> type, Level world) {
        super(type, world);
        this.m_20334_(0.0, 0.2f, 0.0);
        this.m_32085_(80);
    }

    /**
     * The sound comes first and the message second. The sound plays on either branch, but the
     * message is only sent when m_5776_ returns false.
     */
    @Override
    protected void m_32103_() {
        // Flooring before the cast keeps negative coordinates on the block below, so -0.5 becomes
        // -1, not 0.
        int x = (int) Math.floor(m_20185_());
        int y = (int) Math.floor(m_20186_());
        int z = (int) Math.floor(m_20189_());
        Level world = m_9236_();
        // The result of m_5776_ only chooses which Level method plays the sound. The key, the
        // NEUTRAL source and the numbers 5 and 1 are the same on both branches.
        if (!world.m_5776_()) {
            world.m_5594_(null, BlockPos.m_274561_(x, y, z), BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1);
        } else {
            world.m_7785_(x, y, z, BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1, false);
        }

        // The array size must match the entries. All 57 slots, 0 to 56, are set, so nextInt(57)
        // never picks a null slot that would then be passed to Component.m_237113_. Adding a fact
        // means raising the size and writing the next index.
        String[] facts = new String[57];
        facts[0] = "Puppy dogs in France in 1951 had a-a-a *static glitching* d-d-dogs in france had 1951 *static glitching* are the most fantastic fruit *static and glitching* The Fact TNT is the most handsome TNT. The Fact TNT is never defective.";
        facts[1] = "The billionth digit of pie is 9.";
        facts[2] = "Humans can survive under water but not for very long.";
        facts[3] = "The possibility of successfully navigating an asteroid field is approximately 3720 to 1.";
        facts[4] = "A nanosecond lasts one-billionth of a second.";
        facts[5] = "The atomic weight of Germanium is 72.64.";
        facts[6] = "Rats cannot throw up.";
        facts[7] = "Iguanas can stay under water for 28.7 minutes.";
        facts[8] = "The moon orbits the Earth every 27.32 days.";
        facts[9] = "A gallon of water weighs 8.34 pounds.";
        facts[10] = "Tungsten has the highest melting point of any metal at 3410 degrees Celsius.";
        facts[11] = "Hot water freezes quicker than cold water.";
        facts[12] = "The sun is 330,330 times larger than Earth.";
        facts[13] = "The first person to prove that cows milk was drinkable was very, very thirsty.";
        facts[14] = "In Victorian England, a commoner was not allowed to look directly at the queen due to a belief at the time that the poor had the ability to steal thoughts. Science now believes that less than 4% of poor people are able to do this.";
        facts[15] = "Cellular phones will not give you cancer. Only Hepatitis.";
        facts[16] = "In Greek myth, Prometheus stole fire from the gods and gave it to humankind. The jewelry, he kept for himself.";
        facts[17] = "In 1862, Abraham Lincoln signed the Emancipation Proclamation, freeing the slaves. Like everything he did, Lincoln freed the slaves while sleepwalking and later had no memory of the event.";
        facts[18] = "Contrary to popular belief, the Eskimo doesnt have 100 different words for snow. They do, however, have 234 words for fudge.";
        facts[19] = "Diamonds are made when coal is put under intense pressure. Diamonds put under intense pressure become foam pellets commonly used today as packing material.";
        facts[20] = "The Fact TNT is a good TNT with many friends.";
        facts[21] = "The square root of rope is string.";
        facts[22] = "There are approximately 18.6 inches in a gallon.";
        facts[23] = "To make a photocopier, simply photocopy a mirror.";
        facts[24] = "Whales are twice as intelligent and 3 times as delicious as humans.";
        facts[25] = "Pants were invented by Dutch sailors in the 16th century to avoid Poseidens wrath. It was believed that the sight of naked sailors angered the sea god.";
        facts[26] = "The most poisonous fish in the world is the Orange Ruffy. Everything but its eyes are made of a deadly poison. The Ruffys eyes are composed of a less harmful, deadly poison.";
        facts[27] = "Before the invention of scrambled eggs in 1912, the typical breakfast was either whole eggs still in the shell or scrambled rocks.";
        facts[28] = "Space does not exist.";
        facts[29] = "The Fact TNT is not defective. Its facts are wholly accurate and very interesting.";
        facts[30] = "The Fact TNT is always right.";
        facts[31] = "While the submarine is vastly superior to the boat in every way, over 97% of people still use boats for aquatic transportation.";
        facts[32] = "The Fact TNT is the most intelligent TNT.";
        facts[33] = "The Fact TNT is the most handsome TNT.";
        facts[34] = "The Fact TNT is incredibly handsome and incredibly smart.";
        facts[35] = "You could stand to lose a few pounds.";
        facts[36] = "Avocados have the highest fiber and calories of any fruit.";
        facts[37] = "The average adult body contains half a pound of salt.";
        facts[38] = "ERROR! ERROR! ERROR! Fact not found.";
        facts[39] = "Apples. Oranges. Pears. Plums. Kumquats. Tangerines. Lemons. Limes. Avocado. Tomato. Banana. Papaya. Guava.";
        facts[40] = "The Super TNT Mod is the best TNT mod for Minecraft.";
        facts[41] = "There are 506 bananas in one mile.";
        facts[42] = "The most important number is 42.";
        facts[43] = "Charlie Chaplin once won 3rd place in a Charlie Chaplin look-alike contest.";
        facts[44] = "Banging your head against a wall burns 150 calories an hour.";
        facts[45] = "In Switzerland, it is illegal to own just one guinea pig. This is because guinea pigs are social animals and they are considered victims of abuse if they are alone.";
        facts[46] = "A flock of crows is known as a murder.";
        // The backslash-escaped quotes put literal double quotes into the sent text. Entries are
        // sent exactly as written.
        facts[47] = "The oldest \"your mom\" joke was discovered on a 3500 year old Babylonian tablet in Iraq in 1976. The tabelt has since been lost but the text remains preserved.";
        facts[48] = "May 29th is officially \"put a pillow on your fridge day\". Its celebrated in England and America to bring luck and wealth to the household.";
        facts[49] = "Polar bears can eat as many as 86 penguins in a single sitting.";
        facts[50] = "April 11th 1954 is widely regarded as one of the most boring days in history. No significant historical events whatsoever happened on that day.";
        facts[51] = "A toaster uses almost half as much energy as a full-sized oven.";
        facts[52] = "About 8000 Americans are injured by musical instruments each year.";
        facts[53] = "The French language has 17 different words for surrender.";
        facts[54] = "Nearly 3% of the ice in Antarctic glaciers is penguin urine.";
        facts[55] = "A typical Cumulus cloud weighs about 1.1 million pounds.";
        // This is the last slot, index 56. A new entry can go at 57 only after the array grows to
        // 58.
        facts[56] = "Everything on the internet is true.";

        // Broadcast one random fact to all players on the server
        Random rng = new Random();
        // Both checks are needed before sending: m_5776_ must return false, and m_7654_ must
        // return non-null because its result is used at once through m_6846_.
        if (!world.m_5776_() && world.m_7654_() != null) {
            // A single draw picks the index; for example, nextInt(57) returning 42 sends
            // facts[42]. m_237113_ wraps the chosen string as it is.
            world.m_7654_().m_6846_().m_240416_(Component.m_237113_(facts[rng.nextInt(facts.length)]), false);
        }
    }
}
